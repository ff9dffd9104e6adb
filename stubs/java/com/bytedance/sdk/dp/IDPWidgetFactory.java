// Stand-in for the Pangle drama content SDK (content server + player), written for this project.
// Entry point after init: creates the player widget and answers the catalogue queries.
package com.bytedance.sdk.dp;

import java.util.List;

public interface IDPWidgetFactory {
    IDPWidget createDramaDetail(DPWidgetDramaDetailParams params);

    /** page is 1-based. */
    void requestAllDrama(int page, int count, IDPCallback<List<DPDrama>> callback);

    /** Distinct types, in catalogue order. */
    void requestDramaCategoryList(IDPCallback<List<String>> callback);

    void requestDramaByCategory(String category, int page, int count, IDPCallback<List<DPDrama>> callback);

    /** In the order of ids; unknown ids are skipped. */
    void requestDrama(List<Long> ids, IDPCallback<List<DPDrama>> callback);

    /** Dramas whose title contains the keyword, ignoring case. */
    void searchDrama(String keyword, int page, int count, IDPCallback<List<DPDrama>> callback);
}
