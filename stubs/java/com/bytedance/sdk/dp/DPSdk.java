// Stand-in for the Pangle drama content SDK (content server + player), written for this project.
// init reads the drama catalogue (JSON file named by the system property dpsdk.catalogue, else the
// classpath resource dpsdk/catalogue.json) and, on success, exposes a factory serving it.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class DPSdk {
    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message);
    }

    private static volatile IDPWidgetFactory sFactory;

    private DPSdk() {
    }

    public static void init(Context context, final StartListener listener) {
        boolean ok;
        String message;
        try {
            sFactory = new DPContentServer(readCatalogue());
            ok = true;
            message = "";
        } catch (Exception e) {
            sFactory = null;
            ok = false;
            message = "catalogue not loaded: " + e;
        }
        if (listener != null) {
            final boolean success = ok;
            final String reason = message;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onStartComplete(success, reason);
                }
            });
        }
    }

    public static IDPWidgetFactory factory() {
        return sFactory;
    }

    private static List<DPDrama> readCatalogue() throws Exception {
        String path = System.getProperty("dpsdk.catalogue");
        InputStream in = path != null && !path.isEmpty()
                ? new FileInputStream(path)
                : DPSdk.class.getClassLoader().getResourceAsStream("dpsdk/catalogue.json");
        if (in == null) {
            throw new IllegalStateException("resource dpsdk/catalogue.json not found");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
        }
        JSONArray array = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
        List<DPDrama> dramas = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            DPDrama d = new DPDrama();
            d.id = o.getLong("id");
            d.title = o.getString("title");
            d.type = o.optString("type");
            d.total = o.optInt("total");
            d.desc = o.optString("desc");
            d.coverImage = o.optString("coverImage");
            d.index = o.optInt("index", 1);
            dramas.add(d);
        }
        return dramas;
    }
}
