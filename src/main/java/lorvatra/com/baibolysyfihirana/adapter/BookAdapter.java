/*
 * List adapter over a raw list of Bible books that shows one BookView per row. getView reuses a
 * recycled row when the list hands one in, otherwise builds a new one, and binds it to the book at
 * that position. The list is kept by reference, so its size and contents are read live on each
 * call. Item ids are just row positions.
 */
package lorvatra.com.baibolysyfihirana.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import lorvatra.com.baibolysyfihirana.model.BibleBook;
import lorvatra.com.baibolysyfihirana.view.BookView;

public class BookAdapter extends BaseAdapter {
  private Context context = null;
  private ArrayList books = null;

  public BookAdapter(Context context, ArrayList books) {
    super();
    this.context = context;
    this.books = books;
  }

  public BibleBook getBook(int position) {
    // Unchecked cast: an element that is not a BibleBook throws ClassCastException here.
    return (BibleBook) books.get(position);
  }

  @Override
  public int getCount() {
    return books.size();
  }

  @Override
  public Object getItem(int position) {
    return getBook(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    BookView v = null;
    if (convertView == null)
      v = new BookView(context);
    else
      v = (BookView) convertView;
    v.bindBook(getBook(position));
    return v;
  }
}
