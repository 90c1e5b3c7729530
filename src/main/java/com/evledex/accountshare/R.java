package com.evledex.accountshare;

public final class R {

  private R() {
  }

}
