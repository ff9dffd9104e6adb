// Stand-in for the Pangle drama content SDK (content server + player), written for this project.
// One drama of the catalogue: plain public fields, so Gson and Serializable both round-trip it.
package com.bytedance.sdk.dp;

import java.io.Serializable;

public class DPDrama implements Serializable {
    private static final long serialVersionUID = 1L;

    public long id;
    public int index;
    public String title;
    public String coverImage;
    public String type;
    public int total;
    public String desc;

    public DPDrama() {
    }
}
