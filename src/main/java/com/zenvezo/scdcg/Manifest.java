package com.zenvezo.scdcg;

public final class Manifest {
    public static final class permission {
        /**
         * This value carries the com.zenvezo.hxcj prefix, not the package this class sits
         * in.
         */
        public static final String TT_PANGOLIN = "com.zenvezo.hxcj.openadsdk.permission.TT_PANGOLIN";
    }
}
