// Stand-in for com.mcxt.indexlib (location.MeituanTopHeaderBean): data of a top header row that
// shows one text.
package com.mcxt.indexlib.location;

public class MeituanTopHeaderBean {
    private final String txt;

    public MeituanTopHeaderBean(String txt) {
        this.txt = txt;
    }

    public String getTxt() {
        return txt;
    }
}
