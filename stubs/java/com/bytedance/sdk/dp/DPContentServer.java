// Stand-in for the Pangle drama content SDK (content server + player), written for this project.
// The content server: answers every query from the catalogue loaded by DPSdk.init, posting each
// result (a fresh list of fresh copies) or error to the main thread.
package com.bytedance.sdk.dp;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class DPContentServer implements IDPWidgetFactory {
    private final List<DPDrama> catalogue;

    DPContentServer(List<DPDrama> catalogue) {
        this.catalogue = Collections.unmodifiableList(new ArrayList<>(catalogue));
    }

    @Override
    public IDPWidget createDramaDetail(DPWidgetDramaDetailParams params) {
        return new DPDramaDetailWidget(params);
    }

    @Override
    public void requestAllDrama(int page, int count, IDPCallback<List<DPDrama>> callback) {
        deliverPage(catalogue, page, count, callback);
    }

    @Override
    public void requestDramaCategoryList(final IDPCallback<List<String>> callback) {
        Set<String> types = new LinkedHashSet<>();
        for (DPDrama d : catalogue) {
            if (d.type != null && !d.type.isEmpty()) {
                types.add(d.type);
            }
        }
        final List<String> result = new ArrayList<>(types);
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public void requestDramaByCategory(String category, int page, int count, IDPCallback<List<DPDrama>> callback) {
        List<DPDrama> matches = new ArrayList<>();
        for (DPDrama d : catalogue) {
            if (category != null && category.equals(d.type)) {
                matches.add(d);
            }
        }
        deliverPage(matches, page, count, callback);
    }

    @Override
    public void requestDrama(List<Long> ids, IDPCallback<List<DPDrama>> callback) {
        List<DPDrama> matches = new ArrayList<>();
        if (ids != null) {
            for (Long id : ids) {
                for (DPDrama d : catalogue) {
                    if (id != null && d.id == id) {
                        matches.add(d);
                        break;
                    }
                }
            }
        }
        deliverPage(matches, 1, Math.max(1, matches.size()), callback);
    }

    @Override
    public void searchDrama(String keyword, int page, int count, IDPCallback<List<DPDrama>> callback) {
        if (keyword == null || keyword.trim().isEmpty()) {
            error(callback, "empty keyword");
            return;
        }
        String key = keyword.trim().toLowerCase(Locale.ROOT);
        List<DPDrama> matches = new ArrayList<>();
        for (DPDrama d : catalogue) {
            if (d.title != null && d.title.toLowerCase(Locale.ROOT).contains(key)) {
                matches.add(d);
            }
        }
        deliverPage(matches, page, count, callback);
    }

    /** Posts the page-th (1-based) slice of source, as fresh copies, or an error for a bad page or count. */
    private static void deliverPage(List<DPDrama> source, int page, int count, final IDPCallback<List<DPDrama>> callback) {
        if (page < 1 || count < 1) {
            error(callback, "invalid page " + page + " or count " + count);
            return;
        }
        final List<DPDrama> result = new ArrayList<>();
        long from = (long) (page - 1) * count;
        for (long i = from; i < source.size() && i < from + count; i++) {
            result.add(copy(source.get((int) i)));
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    private static void error(final IDPCallback<?> callback, final String msg) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onError(-1, msg);
            }
        });
    }

    private static DPDrama copy(DPDrama d) {
        DPDrama c = new DPDrama();
        c.id = d.id;
        c.index = d.index;
        c.title = d.title;
        c.coverImage = d.coverImage;
        c.type = d.type;
        c.total = d.total;
        c.desc = d.desc;
        return c;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
