/*
 * Abstract description of one row kind in a multi-type list: its view type, its layout resource,
 * and how an item fills a holder.
 */
package com.evledex.ktl.ui;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.jetbrains.annotations.NotNull;

public abstract class MultItem<T extends MultiItemEntity> {

    public abstract int getViewType();

    public abstract int getLayoutId();

    public abstract void convert(@NotNull BaseViewHolder holder, @NotNull T item);

}
