package com.dorrevik.antiaddiction;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int a = 2130968620;
        public static final int b = 2130968862;
        public static final int c = 2130969055;
        public static final int d = 2130969057;
        public static final int e = 2130969058;
        public static final int f = 2130969059;
        public static final int g = 2130969060;
        public static final int h = 2130969061;
        public static final int i = 2130969062;
        public static final int j = 2130969064;
        public static final int k = 2130969065;
        public static final int l = 2130969066;
        public static final int m = 2130969157;
        public static final int n = 2130969168;
        public static final int o = 2130969169;
        public static final int p = 2130969170;
        public static final int q = 2130969220;
        public static final int r = 2130969230;
        public static final int s = 2130969231;
        public static final int t = 2130969523;
        public static final int u = 2130969714;

        private attr() {
        }
    }

    public static final class color {
        public static final int a = 2131099713;
        public static final int b = 2131099714;
        public static final int c = 2131099715;
        public static final int d = 2131099716;
        public static final int e = 2131099717;
        public static final int f = 2131099718;
        public static final int g = 2131099719;
        public static final int h = 2131099720;
        public static final int i = 2131099721;
        public static final int j = 2131099722;
        public static final int k = 2131099723;
        public static final int l = 2131100260;
        public static final int m = 2131100261;
        public static final int n = 2131100269;
        public static final int o = 2131100275;
        public static final int p = 2131100281;
        public static final int q = 2131100282;

        private color() {
        }
    }

    public static final class dimen {
        public static final int a = 2131165272;
        public static final int b = 2131165273;
        public static final int c = 2131165274;
        public static final int d = 2131165275;
        public static final int e = 2131165276;
        public static final int f = 2131165277;
        public static final int g = 2131165278;
        public static final int h = 2131165279;
        public static final int i = 2131165280;
        public static final int j = 2131165281;
        public static final int k = 2131165282;
        public static final int l = 2131165283;
        public static final int m = 2131165284;
        public static final int n = 2131165285;
        public static final int o = 2131165286;
        public static final int p = 2131165287;
        public static final int q = 2131165288;
        public static final int r = 2131165289;
        public static final int s = 2131165290;
        public static final int t = 2131165799;
        public static final int u = 2131165800;
        public static final int v = 2131165801;
        public static final int w = 2131165802;
        public static final int x = 2131165803;
        public static final int y = 2131165804;
        public static final int z = 2131165805;
        public static final int A = 2131165806;
        public static final int B = 2131165807;
        public static final int C = 2131165808;
        public static final int D = 2131165809;
        public static final int E = 2131165810;
        public static final int F = 2131165811;
        public static final int G = 2131165812;
        public static final int H = 2131165813;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int a = 2131230972;
        public static final int b = 2131230973;
        public static final int c = 2131231221;
        public static final int d = 2131231222;
        public static final int e = 2131231223;
        public static final int f = 2131231224;
        public static final int g = 2131231225;
        public static final int h = 2131231226;
        public static final int i = 2131231227;
        public static final int j = 2131231228;
        public static final int k = 2131231229;
        public static final int l = 2131231230;
        public static final int m = 2131231231;
        public static final int n = 2131231232;

        private drawable() {
        }
    }

    public static final class id {
        public static final int a = 2131296338;
        public static final int b = 2131296340;
        public static final int c = 2131296341;
        public static final int d = 2131296347;
        public static final int e = 2131296348;
        public static final int f = 2131296429;
        public static final int g = 2131296451;
        public static final int h = 2131296452;
        public static final int i = 2131296505;
        public static final int j = 2131296573;
        public static final int k = 2131296574;
        public static final int l = 2131296575;
        public static final int m = 2131296576;
        public static final int n = 2131296577;
        public static final int o = 2131296578;
        public static final int p = 2131296579;
        public static final int q = 2131296580;
        public static final int r = 2131296872;
        public static final int s = 2131296896;
        public static final int t = 2131297003;
        public static final int u = 2131297004;
        public static final int v = 2131297073;
        public static final int w = 2131297076;
        public static final int x = 2131297179;
        public static final int y = 2131297184;
        public static final int z = 2131297186;
        public static final int A = 2131297302;
        public static final int B = 2131297303;
        public static final int C = 2131297305;
        public static final int D = 2131297313;
        public static final int E = 2131297314;
        public static final int F = 2131297389;
        public static final int G = 2131297391;
        public static final int H = 2131297392;
        public static final int I = 2131297482;
        public static final int J = 2131297510;
        public static final int K = 2131297511;
        public static final int L = 2131297512;
        public static final int M = 2131297520;
        public static final int N = 2131297521;
        public static final int O = 2131297538;
        public static final int P = 2131297540;
        public static final int Q = 2131297552;

        private id() {
        }
    }

    public static final class integer {
        public static final int a = 2131361796;
        public static final int b = 2131361844;

        private integer() {
        }
    }

    public static final class layout {
        public static final int a = 2131492935;
        public static final int b = 2131492936;
        public static final int c = 2131493257;
        public static final int d = 2131493258;
        public static final int e = 2131493259;
        public static final int f = 2131493260;
        public static final int g = 2131493261;
        public static final int h = 2131493262;

        private layout() {
        }
    }

    public static final class string {
        public static final int a = 2131755099;
        public static final int b = 2131755100;
        public static final int c = 2131755101;
        public static final int d = 2131755102;
        public static final int e = 2131755103;
        public static final int f = 2131755104;
        public static final int g = 2131755105;
        public static final int h = 2131755106;
        public static final int i = 2131755107;
        public static final int j = 2131755425;

        private string() {
        }
    }

    public static final class style {
        public static final int a = 2131820980;
        public static final int b = 2131820981;
        public static final int c = 2131820982;
        public static final int d = 2131820983;
        public static final int e = 2131820984;
        public static final int f = 2131821326;
        public static final int g = 2131821327;
        public static final int h = 2131821600;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] a = new int[]{16843173, 16843551, 16844359, 2130968620, 2130969158};
        public static final int b = 0;
        public static final int c = 1;
        public static final int d = 2;
        public static final int e = 3;
        public static final int f = 4;
        public static final int[] g = new int[]{2130969157, 2130969523};
        public static final int h = 0;
        public static final int i = 1;
        public static final int[] j = new int[]{16842931, 2130969168, 2130969169,
            2130969170, 2130969220, 2130969230, 2130969231};
        public static final int k = 0;
        public static final int l = 1;
        public static final int m = 2;
        public static final int n = 3;
        public static final int o = 4;
        public static final int p = 5;
        public static final int q = 6;
        public static final int[] r = new int[]{2130969057, 2130969058, 2130969059,
            2130969060, 2130969061, 2130969062, 2130969063};
        public static final int s = 0;
        public static final int t = 1;
        public static final int u = 2;
        public static final int v = 3;
        public static final int w = 4;
        public static final int x = 5;
        public static final int y = 6;
        public static final int[] z = new int[]{16844082, 16844083, 16844095, 16844143,
            16844144, 2130969055, 2130969064,
            2130969065, 2130969066, 2130969714};
        public static final int A = 0;
        public static final int B = 1;
        public static final int C = 2;
        public static final int D = 3;
        public static final int E = 4;
        public static final int F = 5;
        public static final int G = 6;
        public static final int H = 7;
        public static final int I = 8;
        public static final int J = 9;
        public static final int[] K = new int[]{16843165, 16843166, 16843169, 16843170,
            16843171, 16843172, 16843265,
            16843275, 16844048, 16844049, 16844050,
            16844051};
        public static final int L = 0;
        public static final int M = 1;
        public static final int N = 2;
        public static final int O = 3;
        public static final int P = 4;
        public static final int Q = 5;
        public static final int R = 6;
        public static final int S = 7;
        public static final int T = 8;
        public static final int U = 9;
        public static final int V = 10;
        public static final int W = 11;
        public static final int[] X = new int[]{16843173, 16844052};
        public static final int Y = 0;
        public static final int Z = 1;

        private styleable() {
        }
    }
}
