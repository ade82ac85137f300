package com.obrador.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import c.b.c_2;

import com.obrador.R;

public class MediaGridFragment_ViewBinding implements Unbinder {
  /**
   * Binds the four views by id; the layout must contain each of them with the matching type.
   */
  public MediaGridFragment_ViewBinding(MediaGridFragment target, View source) {
    target.recyclerView = c_2.a(source, R.id.mediaGrid, "field 'recyclerView'", RecyclerView.class);
    target.noPostsLayout = c_2.a(source, R.id.noPostsFound, "field 'noPostsLayout'", LinearLayout.class);
    target.loadingView = c_2.a(source, R.id.loadingView, "field 'loadingView'", LinearLayout.class);
    target.swipeRefreshLayout = c_2.a(source, R.id.mediaSwipeToRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }
}
