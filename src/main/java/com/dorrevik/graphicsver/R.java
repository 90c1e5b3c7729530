package com.dorrevik.graphicsver;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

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
    }

    public static final class string {
        private string() {
        }

        public static final int a = 2131755191;

        public static final int b = 2131755425;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int a = 2131165272;

        public static final int b = 2131165273;

        public static final int c = 2131165274;

        public static final int d = 2131165275;

        public static final int e = 2131165276;

        public static final int f = 2131165277;

        public static final int g = 2131165278;

        public static final int h = 2131165390;

        public static final int i = 2131165391;

        public static final int j = 2131165392;

        public static final int k = 2131165393;

        public static final int l = 2131165394;

        public static final int m = 2131165395;

        public static final int n = 2131165799;

        public static final int o = 2131165800;

        public static final int p = 2131165801;

        public static final int q = 2131165802;

        public static final int r = 2131165803;

        public static final int s = 2131165804;

        public static final int t = 2131165805;

        public static final int u = 2131165806;

        public static final int v = 2131165807;

        public static final int w = 2131165808;

        public static final int x = 2131165809;

        public static final int y = 2131165810;

        public static final int z = 2131165811;

        public static final int A = 2131165812;

        public static final int B = 2131165813;

    }

    public static final class color {
        private color() {
        }

        public static final int a = 2131099778;

        public static final int b = 2131099779;

        public static final int c = 2131099780;

        public static final int d = 2131100260;

        public static final int e = 2131100261;

        public static final int f = 2131100269;

        public static final int g = 2131100275;

        public static final int h = 2131100281;

        public static final int i = 2131100282;
    }

    public static final class id {
        private id() {
        }

        public static final int a = 2131296338;

        public static final int b = 2131296340;

        public static final int c = 2131296341;

        public static final int d = 2131296347;

        public static final int e = 2131296348;

        public static final int f = 2131296429;

        public static final int g = 2131296451;

        public static final int h = 2131296452;

        public static final int i = 2131296505;

        public static final int j = 2131296872;

        public static final int k = 2131296896;

        public static final int l = 2131296983;

        public static final int m = 2131296984;

        public static final int n = 2131296985;

        public static final int o = 2131296986;

        public static final int p = 2131296987;

        public static final int q = 2131297003;

        public static final int r = 2131297004;

        public static final int s = 2131297073;

        public static final int t = 2131297076;

        public static final int u = 2131297179;

        public static final int v = 2131297184;

        public static final int w = 2131297186;

        public static final int x = 2131297302;

        public static final int y = 2131297303;

        public static final int z = 2131297305;

        public static final int A = 2131297313;

        public static final int B = 2131297314;

        public static final int C = 2131297389;

        public static final int D = 2131297391;

        public static final int E = 2131297392;

        public static final int F = 2131297482;

        public static final int G = 2131297510;

        public static final int H = 2131297511;

        public static final int I = 2131297512;

        public static final int J = 2131297520;

        public static final int K = 2131297521;

        public static final int L = 2131297538;

        public static final int M = 2131297540;

        public static final int N = 2131297552;

    }


    public static final class styleable {
        private styleable() {
        }

        public static final int[] a = {
                16843173, 16843551, 16844359, 2130968620, 2130969158
        };

        public static final int b = 0;

        public static final int c = 1;

        public static final int d = 2;

        public static final int e = 3;

        public static final int f = 4;

        public static final int[] g = {
                2130969157, 2130969523
        };

        public static final int h = 0;

        public static final int i = 1;

        public static final int[] j = {
                16842931, 2130969168, 2130969169, 2130969170, 2130969220,
                2130969230, 2130969231
        };

        public static final int k = 0;

        public static final int l = 1;

        public static final int m = 2;

        public static final int n = 3;

        public static final int o = 4;

        public static final int p = 5;

        public static final int q = 6;

        public static final int[] r = {
                2130969057, 2130969058, 2130969059, 2130969060, 2130969061,
                2130969062, 2130969063
        };

        public static final int s = 0;

        public static final int t = 1;

        public static final int u = 2;

        public static final int v = 3;

        public static final int w = 4;

        public static final int x = 5;

        public static final int y = 6;

        public static final int[] z = {
                16844082, 16844083, 16844095, 16844143, 16844144,
                2130969055, 2130969064, 2130969065, 2130969066, 2130969714
        };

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

        public static final int[] K = {
                16843165, 16843166, 16843169, 16843170, 16843171,
                16843172, 16843265, 16843275, 16844048, 16844049,
                16844050, 16844051
        };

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

        public static final int[] X = {
                16843173, 16844052
        };

        public static final int Y = 0;

        public static final int Z = 1;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int a = 2131231013;

        public static final int b = 2131231014;

        public static final int c = 2131231015;

        public static final int d = 2131231016;

        public static final int e = 2131231017;

        public static final int f = 2131231018;

        public static final int g = 2131231019;

        public static final int h = 2131231020;

        public static final int i = 2131231021;

        public static final int j = 2131231022;

        public static final int k = 2131231023;

        public static final int l = 2131231024;

        public static final int m = 2131231221;

        public static final int n = 2131231222;

        public static final int o = 2131231223;

        public static final int p = 2131231224;

        public static final int q = 2131231225;

        public static final int r = 2131231226;

        public static final int s = 2131231227;

        public static final int t = 2131231228;

        public static final int u = 2131231229;

        public static final int v = 2131231230;

        public static final int w = 2131231231;

        public static final int x = 2131231232;
    }

    public static final class layout {
        private layout() {
        }

        public static final int a = 2131493075;

        public static final int b = 2131493257;

        public static final int c = 2131493258;

        public static final int d = 2131493259;

        public static final int e = 2131493260;

        public static final int f = 2131493261;

        public static final int g = 2131493262;
    }

    public static final class integer {
        private integer() {
        }

        public static final int a = 2131361796;

        public static final int b = 2131361844;
    }

    public static final class style {
        private style() {
        }

        public static final int a = 2131820980;

        public static final int b = 2131820981;

        public static final int c = 2131820982;

        public static final int d = 2131820983;

        public static final int e = 2131820984;

        public static final int f = 2131821326;

        public static final int g = 2131821327;

        public static final int h = 2131821600;
    }
}
