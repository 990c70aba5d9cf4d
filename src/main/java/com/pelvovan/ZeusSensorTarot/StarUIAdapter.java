/*
 * Feeds a list of Star objects to a list-style view, one row per star, inflated from
 * activity_galley_cards. Each row shows the element from the star's StarResource coloured through
 * UIUtils.colorTextByElement, along with its description and image; any piece that is missing
 * leaves that view at its layout default. A null list counts as empty. getItem and getItemId both
 * return the position itself, not the Star.
 */
package com.pelvovan.ZeusSensorTarot;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvovan.ZeusSensorTarot.engine.Star;
import com.pelvovan.ZeusSensorTarot.engine.StarResource;

import java.util.List;

public class StarUIAdapter extends BaseAdapter {
    
    /**
     * Held by reference as passed in, so changes to the caller's list show up on the next redraw.
     */
    private List<Star> Stars;
	

    public StarUIAdapter(List<Star> list) {
        this.Stars = list;
    }

    @Override
    public int getCount() {
        return Stars!=null? Stars.size():0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        context.getResources();
        
        // A new row is inflated on every call and the recycled convertView is ignored.
        convertView = LayoutInflater.from(context).inflate(R.layout.activity_galley_cards, parent, false);
        Star star = Stars.get(position);
        StarResource starres = star.getResource();
        TextView EleView = (TextView)convertView.findViewById(R.id.star_element);
        TextView DescView = (TextView) convertView.findViewById(R.id.star_description);
        ImageView imageview = (ImageView) convertView.findViewById(R.id.star_image);

        
        if(star.getBrightness() != null)
        	star.getBrightness().toString();
        
        if(starres !=null){
        	if(starres.getElement() !=null)
        		EleView.setText(Html.fromHtml( UIUtils.colorTextByElement(starres.getElement(), starres.getElement() ))   );
        	
        	if(starres.getDesc() !=null)
        		DescView.setText(starres.getDesc());
        	
        	// An id of 0 means no "c_<name>" drawable was found when the resource was built, so
        	// the image is left unset.
        	if(starres.getImageRid() >0)
        		imageview.setImageResource(starres.getImageRid());
        }
        
        return convertView;
    }
}
