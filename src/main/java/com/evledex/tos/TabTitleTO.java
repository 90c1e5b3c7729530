/*
 * A PageItem built only from a title string, which is passed to the parent.
 */
package com.evledex.tos;

/**
 * @description 标签标题区的to
 */
public class TabTitleTO extends PageItem {
  public TabTitleTO(String title) {
    super(title);
  }
}
