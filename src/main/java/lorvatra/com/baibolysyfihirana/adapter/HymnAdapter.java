/*
 * List adapter for hymns that fills each row with a HymnView, reusing the row the list recycles
 * when one is given. Rows are bound by position, the item id is that position, and the list is
 * read live through the stored reference.
 */
package lorvatra.com.baibolysyfihirana.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import lorvatra.com.baibolysyfihirana.model.Fihirana;
import lorvatra.com.baibolysyfihirana.view.HymnView;

public class HymnAdapter extends BaseAdapter {
  private Context context;
  /**
   * The empty default never survives construction, because the constructor always replaces it with
   * the caller's list.
   */
  private ArrayList hymns = new ArrayList();

  public HymnAdapter(Context context, ArrayList hymns) {
    super();
    this.hymns = hymns;
    this.context = context;
  }
  
  public Fihirana getHymn(int position) {
    // Casts without a check, so a non-Fihirana element fails here.
    return (Fihirana) hymns.get(position);
  }

  @Override
  public int getCount() {
    return hymns.size();
  }

  @Override
  public Object getItem(int position) {
    return getHymn(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    HymnView v = null;
    if (convertView == null)
      v = new HymnView(context);
    else
      v = (HymnView) convertView;
    v.bind(getHymn(position));
    return v;
  }  
}
