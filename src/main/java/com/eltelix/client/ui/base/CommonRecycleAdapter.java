/*
 * Generic RecyclerView adapter base whose view holders are CommonViewHolder.
 */
package com.eltelix.client.ui.base;

import android.support.v7.widget.RecyclerView;

public abstract class CommonRecycleAdapter<T> extends RecyclerView.Adapter<CommonViewHolder>{
}
