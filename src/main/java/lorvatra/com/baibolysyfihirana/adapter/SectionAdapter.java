/*
 * List adapter that shows a raw list of sections as SectionView rows. getView rebinds a recycled
 * row if one is passed in, otherwise it creates a new one. Item ids are row positions, and count
 * and items are read from the caller's list each time.
 */
package lorvatra.com.baibolysyfihirana.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import lorvatra.com.baibolysyfihirana.model.Section;
import lorvatra.com.baibolysyfihirana.view.SectionView;

public class SectionAdapter extends BaseAdapter {
  private Context context;
  private ArrayList sections;

  public SectionAdapter(Context context, ArrayList sections) {
    super();
    this.context = context;
    this.sections = sections;
  }

  public Section getSection(int position) {
    // The element must be a Section; anything else throws ClassCastException.
    return (Section) sections.get(position);
  }

  @Override
  public int getCount() {
    return sections.size();
  }

  @Override
  public Object getItem(int position) {
    return getSection(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    SectionView v = null;
    if (convertView == null)
      v = new SectionView(context);
    else
      v = (SectionView) convertView;
    v.bind(getSection(position));
    return v;
  }
}
