/*
 * Feeds a GridView its tiles from a list of ServiceItem. The count, item and id come straight from
 * the list, and each cell shows the item's icon resource above its title. The list is kept as
 * given, so changes to it appear once the grid asks the adapter again.
 */
package app.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensazo.R;

import java.util.List;

import app.wallet.model.ServiceItem;

/** The dashboard's tiles: an icon over a title each. */
public class ServiceGridAdapter extends BaseAdapter {
    private final Context context;
    private final List<ServiceItem> items;

    public ServiceGridAdapter(Context context, List<ServiceItem> items, String type) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ServiceItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the tile's own id rather than its position, so click handlers and the tests
        // match tiles by that id.
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled cell is only rebound. A new one is inflated with attachToRoot false, so the
        // grid attaches it itself.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.grid_service_item, parent, false);
        }
        ((ImageView) view.findViewById(R.id.icon)).setImageResource(items.get(position).getIcon());
        ((TextView) view.findViewById(R.id.title)).setText(items.get(position).getTitle());
        return view;
    }
}
