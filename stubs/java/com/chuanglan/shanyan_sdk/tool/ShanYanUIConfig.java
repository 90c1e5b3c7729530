// Stand-in for ShanYan one-key login's auth-page config (com.chuanglan.shanyan_sdk.tool), not served on Maven
// Central; names as the project calls them. Nothing is drawn, so the builder keeps nothing.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;
import net.melsatia.ViewAttachCallback;

/**
 * Each builder setter returns the same builder without storing its arguments, M1 returns a new,
 * empty config, and the public fields are never read or written here.
 */
public class ShanYanUIConfig {
    public static class Builder {
        public boolean w, O;
        public int H, I, E, N, S, P;
        public Drawable K;

        public Builder K1(View view, boolean onlyPortrait, boolean finish, ViewAttachCallback listener) { return this; }
        public Builder c2(Drawable d) { return this; }
        public Builder U3(Drawable d) { return this; }
        public Builder k2(Drawable d) { return this; }
        public Builder b2(int a, int b) { return this; }
        public Builder X3(int a, int b) { return this; }
        public Builder O1(int a, int b) { return this; }
        public Builder Z1(int a, int b, int c, int d) { return this; }
        public Builder q3(int a) { return this; }
        public Builder p3(int a) { return this; }
        public Builder y3(int a) { return this; }
        public Builder n2(int a) { return this; }
        public Builder s2(int a) { return this; }
        public Builder r2(int a) { return this; }
        public Builder L3(int a) { return this; }
        public Builder Q3(int a) { return this; }
        public Builder P3(int a) { return this; }
        public Builder P1(String name, String url) { return this; }
        public Builder R1(String name, String url) { return this; }
        public Builder v3(String a, String b, String c, String d, String e) { return this; }
        public Builder X2(String s) { return this; }
        public Builder o2(String s) { return this; }
        public Builder Z2(boolean b) { return this; }
        public Builder o3(boolean b) { return this; }
        public Builder s3(boolean b) { return this; }
        public Builder a2(boolean b) { return this; }
        public Builder w3(boolean b) { return this; }
        public Builder r3(boolean b) { return this; }
        public Builder p2(boolean b) { return this; }
        public Builder x3(float a, float b) { return this; }
        public ShanYanUIConfig M1() { return new ShanYanUIConfig(); }
    }
}
