// Stand-in for the Pangle drama content SDK (content server + player), written for this project.
// Result callback of the content queries; always called on the main thread.
package com.bytedance.sdk.dp;

public interface IDPCallback<T> {
    void onSuccess(T data);

    void onError(int code, String msg);
}
