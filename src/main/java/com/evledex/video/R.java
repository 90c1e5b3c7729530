package com.evledex.video;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static final int iconOne = 2131231136;
        public static final int iconTwo = 2131231137;
        public static final int iconThree = 2131231138;
        public static final int iconFour = 2131231139;

        public static final int iconFive = 2131231141;

        public static final int iconSix = 2131231142;

        public static final int iconSeven = 2131231293;

        public static final int iconEight = 2131231298;

        public static final int iconNine = 2131231299;

        public static final int iconTen = 2131231300;

        public static final int iconEleven = 2131231305;
        private drawable() {
        }
    }

    public static final class layout {
        public static final int layoutOne = 2131493293;

        private layout() {
        }
    }

    public static final class id {
        public static final int viewOne = 2131296435;
        public static final int viewTwo = 2131296436;
        public static final int viewThree = 2131296456;
        public static final int viewFour = 2131296566;
        public static final int viewFive = 2131296920;
        public static final int viewSix = 2131297133;
        public static final int viewSeven = 2131297163;
        public static final int viewEight = 2131297223;
        public static final int viewNine = 2131297226;
        public static final int viewTen = 2131297365;
        public static final int viewEleven = 2131297460;
        public static final int viewTwelve = 2131297482;
        public static final int viewThirteen = 2131297495;
        public static final int viewFourteen = 2131297536;
        public static final int viewFifteen = 2131297537;
        public static final int viewSixteen = 2131297540;
        public static final int viewSeventeen = 2131297554;
        public static final int viewEighteen = 2131297772;

        private id() {
        }
    }
}
