package com.evledex.oaidfacade;

public final class R {
  private R() {
  }
}
