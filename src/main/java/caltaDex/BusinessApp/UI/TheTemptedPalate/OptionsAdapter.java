/*
 * Turns menu-item option rows into list items, each showing the option name with a required,
 * optional or selected marker and the text of any choices made. The constructor takes the row maps
 * plus two maps keyed by OptionId, one of chosen choices and one of their display text. getView
 * looks up both maps for each row, then styles the item from the PageStyles and MenuColorssettings
 * preferences.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OptionsAdapter extends BaseAdapter {
	Activity context;
	public LayoutInflater inflater;
	ArrayList<HashMap<String, String>> list1;
	List<Choice> added_choices;
	List<ParentOptionsChild> added_choiceschild;
	List<ChildOptions> added_choicessubchild;
	/**
	 * Maps OptionId to the text listing that option's chosen choices.
	 */
	HashMap<String, String> options;

	/**
	 * Keyed by OptionId; an absent or empty list means nothing has been chosen for that option
	 * yet.
	 */
	HashMap<String, List<Choice>> optionschoices;
	HashMap<String, List<ParentOptionsChild>> optionschoiceschild;
	HashMap<String, List<ChildOptions>> optionschoicessubchild;

	/**
	 * The item-details screen serves as the Activity for inflation and preferences; the maps are
	 * stored by reference, so changes made to them show up on the next getView.
	 */
	public OptionsAdapter(FoodOrderingCategeryItemDetails foodOrderingCategeryItemDetails,
			ArrayList<HashMap<String, String>> list, HashMap<String, List<Choice>>  optionschoices2, HashMap<String, String>  optionschoicesstring) {
		list1 = list;
		optionschoices = optionschoices2;

		context = foodOrderingCategeryItemDetails;
		options = optionschoicesstring;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return list1.size();
	}

	/**
	 * Returns the position itself rather than the row map.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated on every call and convertView is never reused, so no state
		// carries over between rows.
		View vi = inflater.inflate(R.layout.options_name_items, null);

		TextView OptinName = (TextView) vi.findViewById(R.id.OptinName);
		TextView choiceslist = (TextView) vi.findViewById(R.id.Optionchoiceslist);
		TextView SelectionActive = (TextView) vi
				.findViewById(R.id.SelectionActive);

		TextView MenuItemId = (TextView) vi.findViewById(R.id.MenuItemId);
		TextView Selections = (TextView) vi.findViewById(R.id.Selections);
		TextView OptionsId = (TextView) vi.findViewById(R.id.OptionsId);
		TextView OptinName1 = (TextView) vi.findViewById(R.id.OptinName1);
		TextView Minsize = (TextView) vi.findViewById(R.id.Minsize);
		HashMap<String, String> plist = new HashMap<String, String>();

		// Each row must hold OptionId, Active, MenuItemId, MultipleSelections and OptionName,
		// because toString on a missing value throws NullPointerException; CheckBoxes rows with no
		// choices also need MinSize.
		plist = list1.get(position);

		added_choices = optionschoices.get(plist.get("OptionId").toString());
		String optionstxt = options.get(plist.get("OptionId").toString());
		System.out.println(new StringBuilder("optionstxt").append(optionstxt)
				.toString());

		SelectionActive.setText(plist.get("Active").toString());

		MenuItemId.setText(plist.get("MenuItemId").toString());

		Selections.setText(plist.get("MultipleSelections").toString());

		OptinName1.setText(plist.get("OptionName").toString());

		// With no choice made, the name gets (Req) and the choice text is cleared; otherwise the
		// name ends with a colon and the stored choice text follows. A MultipleSelections value
		// other than the two handled leaves the name view as inflated.
		if (plist.get("MultipleSelections").toString()
				.equalsIgnoreCase("Radio Buttons")) {
			StringBuilder chkselections = new StringBuilder();
			if (added_choices == null || added_choices.isEmpty()) {
				// no choice made yet: the option is required
				OptinName.setText(new StringBuilder(plist.get("OptionName")
						.toString()).append("(Req)").toString());
				choiceslist.setText("");
			} else {
				OptinName.setText(new StringBuilder(plist.get("OptionName")
						.toString()).append(":").toString());
				choiceslist.setText(optionstxt);

			}

		} else if (plist.get("MultipleSelections").toString()
				.equalsIgnoreCase("CheckBoxes")) {

			if (added_choices == null || added_choices.isEmpty()) {
			
				Minsize.setText(plist.get("MinSize"));
				
				// Only a MinSize of exactly 0 makes the option optional. For example, OptionName
				// Extras with MinSize 0 and no choices shows Extras(Opt), while MinSize 2 shows
				// Extras(Req).
				if(plist.get("MinSize").toString()
						.equalsIgnoreCase("0") ){
					OptinName.setText(new StringBuilder(plist.get("OptionName")
							.toString()).append("(Opt)").toString());
					choiceslist.setText("");
				}else {
				OptinName.setText(new StringBuilder(plist.get("OptionName")
						.toString()).append("(Req)").toString());
				choiceslist.setText("");
				}

			} else {
				choiceslist.setText(optionstxt);			
				OptinName.setText(new StringBuilder(plist.get("OptionName")
						.toString()).append(":").toString());
				
			  }

		}

		
		SharedPreferences PageStyles = context.getSharedPreferences(
				"PageStyles", Context.MODE_PRIVATE);

		String FontStyle = PageStyles.getString("PageStylesBodyFont", "");

		String ForeColor = PageStyles.getString("PageStylesBodyTextColor", "");
		// Uses the same six-name font mapping as the notification screen; an empty or unknown name
		// keeps the layout typeface for both texts.
		if (!FontStyle.equalsIgnoreCase("")) {
			String fontpath = null;
			if (FontStyle.equalsIgnoreCase("Arial")) {
				fontpath = "fonts/arial.ttf";
			} else if (FontStyle.equalsIgnoreCase("Courier New")) {
				fontpath = "fonts/courier new.ttf";
			} else if (FontStyle.equalsIgnoreCase("Georgia")) {
				fontpath = "fonts/georgia regular.ttf";
			} else if (FontStyle.equalsIgnoreCase("Times New Roman")) {
				fontpath = "fonts/times new roman regular.ttf";
			} else if (FontStyle.equalsIgnoreCase("Trebuchet MS")) {
				fontpath = "fonts/Trebuchet MS.ttf";
			} else if (FontStyle.equalsIgnoreCase("Verdana")) {
				fontpath = "fonts/verdana regular.ttf";
			}

			if (fontpath != null) {
				Typeface typeface1 = Typeface.createFromAsset(context.getAssets(),
						fontpath);
				OptinName.setTypeface(typeface1);
				choiceslist.setTypeface(typeface1);
			}
		}

		SharedPreferences MenuColorssettings = context.getSharedPreferences(
				"MenuColorssettings", Context.MODE_PRIVATE);
		// A stored Length of 0, which includes the key being absent, means menu colours are not
		// set, so only the page body text colour applies.
		int length = MenuColorssettings.getInt("Length", 0);
		System.out
				.println(new StringBuilder("MenuColorssettings length ")
						.append(length).toString());
		if (length != 0) {

			String OptionBGColor = MenuColorssettings.getString("OptionBGColor",
					"");
			String OptionTextColor = MenuColorssettings.getString(
					"OptionTextColor", "");

			if (!OptionBGColor.equalsIgnoreCase("")) {
				GradientDrawable gradientbg = new GradientDrawable(
						GradientDrawable.Orientation.BOTTOM_TOP, new int[] {
								Color.parseColor(OptionBGColor),
								Color.parseColor(OptionBGColor) });
				gradientbg.setShape(GradientDrawable.RECTANGLE);
				vi.setBackgroundDrawable(gradientbg);
			} else {
				// Without an option background colour, a fully transparent fill replaces any
				// background the layout gave the item.
				GradientDrawable gradientbg = new GradientDrawable(
						GradientDrawable.Orientation.BOTTOM_TOP, new int[] {
								Color.parseColor("#00000000"),
								Color.parseColor("#00000000") });
				gradientbg.setShape(GradientDrawable.RECTANGLE);
				vi.setBackgroundDrawable(gradientbg);
			}

			// The option text colour takes precedence over the page body colour; if both are
			// empty, the layout colours stay.
			if (!OptionTextColor.equalsIgnoreCase("")) {
				OptinName.setTextColor(Color.parseColor(OptionTextColor));
				choiceslist.setTextColor(Color.parseColor(OptionTextColor));
			} else if (!ForeColor.equalsIgnoreCase("")) {
				OptinName.setTextColor(Color.parseColor(ForeColor));
				choiceslist.setTextColor(Color.parseColor(ForeColor));
			}

		} else {

			if (!ForeColor.equalsIgnoreCase("")) {
				OptinName.setTextColor(Color.parseColor(ForeColor));
				choiceslist.setTextColor(Color.parseColor(ForeColor));
			}
		}

		OptionsId.setText(plist.get("OptionId").toString());

		return vi;
	}

}
