package com.evledex.shanyan;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int drawableIdFifth = 2131231253;

    public static final int drawableIdFirst = 2131231249;

    public static final int drawableIdFourth = 2131231252;

    public static final int drawableIdSecond = 2131231250;

    public static final int drawableIdThird = 2131231251;

    private drawable() {}
  }

  public static final class raw {
    public static final int rawResourceId = 2131689472;

    private raw() {}
  }

  public static final class style {
    public static final int styleResourceId = 2131821613;

    private style() {}
  }
}
