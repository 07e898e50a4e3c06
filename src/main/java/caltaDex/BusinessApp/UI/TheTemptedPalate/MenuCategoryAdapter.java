/*
 * Shows menu categories as the groups of an expandable list, where each group has exactly one
 * child: a nested expandable list of that category's items. Clicking a collapsed group starts a
 * background task that posts an XML request for the category's items. The task parses the reply
 * into maps, saves each item to a local database and, on success, stores the list in itemsByGroup
 * under the group position. notifyDataSetChanged then rebuilds the child view with a new Adapter2
 * over the stored items. Group rows are styled from the FontStyle setting and from colors in the
 * MenuColorssettings preferences.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;

import caltaDex.BusinessApp.UI.TheBurgerSpot.Local.SubCategories;
import caltaDex.BusinessApp.UI.TheBurgerSpot.Local.SubCategoriesDB;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Items are fetched only from onGroupClick, so this adapter must also be registered as the outer
 * list's group click listener for any items to load.
 */
public class MenuCategoryAdapter extends BaseExpandableListAdapter implements
		ExpandableListView.OnGroupClickListener {

	/**
	 * Holds one map per group. getGroupView reads the Image, ViewOnly, TimeStatus and Name keys
	 * and fails with a NullPointerException if any of them is missing.
	 */
	private List<HashMap<String, String>> categories = new ArrayList<HashMap<String, String>>();
	/**
	 * Written by prepareListData on the background thread and replaced on every fetch. The task
	 * copies the reference before onPostExecute runs.
	 */
	private List<HashMap<String, String>> sub_categories = new ArrayList<HashMap<String, String>>();
	/**
	 * Keyed by group position, not by category id. An entry is written only after a successful
	 * fetch, and a failed fetch leaves any earlier entry in place.
	 */
	private HashMap<Integer, List<HashMap<String, String>>> itemsByGroup = new HashMap<Integer, List<HashMap<String, String>>>();
	/**
	 * Reset to false at the start of every fetch and set to true by any exception inside it.
	 */
	private boolean fetchFailed;
	private Context activity;
	ImageLoader2 imageLoader;
	private LayoutInflater inflater;
	CustomExpandableListView subObjects;
	/**
	 * These values are passed unchanged to every Adapter2. FontStyle must not be null, because
	 * getGroupView calls equalsIgnoreCase on it.
	 */
	public String cname, emp_user_id, emp_name, emp_email_id, useraddid, bgColor,
			ForeColor, ButtonTextColor, TabColor, HeaderTextColor, FontStyle,
			ButtonFontStyle, HeaderFontStyle, userId, firstName, emailid,
			lastName, logo, CompanyId, PageName, AppId, AppName, locationid,
			ReOrder;
	/**
	 * Kept between calls. A FontStyle that matches none of the known names leaves the path chosen
	 * earlier, and while none has been chosen the typeface is null.
	 */
	String fontpath;
	Typeface typeface;
	AQuery aq;

	public MenuCategoryAdapter(Context activity,
			List<HashMap<String, String>> categories, String cname,
			String emp_user_id, String emp_name, String emp_email_id,
			String userId, String firstName, String emailid, String lastName,
			String logo, String CompanyId, String PageName, String AppId,
			String AppName, String locationid, String ReOrder,
			String useraddid, String bgColor, String ForeColor,
			String ButtonTextColor, String TabColor, String HeaderTextColor,
			String FontStyle, String ButtonFontStyle, String HeaderFontStyle) {
		this.activity = activity;
		this.categories = categories;
		this.cname = cname;
		this.emp_user_id = emp_user_id;
		this.emp_name = emp_name;
		this.emp_email_id = emp_email_id;
		this.useraddid = useraddid;
		this.bgColor = bgColor;
		this.ForeColor = ForeColor;
		this.ButtonTextColor = ButtonTextColor;
		this.TabColor = TabColor;
		this.HeaderTextColor = HeaderTextColor;
		this.FontStyle = FontStyle;
		this.ButtonFontStyle = ButtonFontStyle;
		this.HeaderFontStyle = HeaderFontStyle;
		this.userId = userId;
		this.firstName = firstName;
		this.emailid = emailid;
		this.lastName = lastName;
		this.logo = logo;
		this.CompanyId = CompanyId;
		this.PageName = PageName;
		this.AppId = AppId;
		this.AppName = AppName;
		this.locationid = locationid;
		this.ReOrder = ReOrder;

		imageLoader = new ImageLoader2(activity.getApplicationContext());
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Looks the id up by group position in the category list.
	 */
	@Override
	public String getChild(int groupPosition, int childPosititon) {
		// childPosition is ignored because each group has a single child.
		return categories.get(groupPosition).get("Id");
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Every group has one child, so this id is always 0.
		return childPosition;
	}

	/**
	 * It is static, so the value recorded by one group's nested list is also compared in every
	 * other nested list and adapter instance. The value -1 means nothing has been expanded yet.
	 */
	private static int lastExpandedGroupPosition1 = -1;

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		// A fresh nested list and adapter are built on every call and convertView is never reused.
		// This lets notifyDataSetChanged after a fetch hand the group's newly fetched items to a
		// new Adapter2.
		final CustomExpandableListView subObjects = new CustomExpandableListView(activity);
		// Before any fetch, or after a failed one, the nested list gets an empty list and shows no
		// item groups.
		List<HashMap<String, String>> items = itemsByGroup.get(groupPosition);
		if (items == null) {
			items = new ArrayList<HashMap<String, String>>();
		}
		Adapter2 adap = new Adapter2(activity, items,
				categories.get(groupPosition), cname, emp_user_id, emp_name,
				emp_email_id, userId, firstName, emailid, lastName, logo,
				CompanyId, PageName, AppId, AppName, locationid, ReOrder,
				useraddid, bgColor, ForeColor, ButtonTextColor, TabColor,
				HeaderTextColor, FontStyle, ButtonFontStyle, HeaderFontStyle);
		subObjects.setAdapter(adap);
		subObjects.setGroupIndicator(activity.getResources().getDrawable(
				R.drawable.gropuindicater_bg));
		ColorDrawable sage = new ColorDrawable(activity.getResources()
				.getColor(R.color.divider));
		subObjects.setDivider(sage);
		subObjects.setDividerHeight(1);
		// Adapter2 handles both group and child clicks inside the nested list.
		subObjects.setOnGroupClickListener(adap);
		subObjects.setOnChildClickListener(adap);
		subObjects
				.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

					@Override
					public void onGroupExpand(int groupPosition) {

						System.out.println(("groupPosition "
								+ lastExpandedGroupPosition1 + "'"
								+ groupPosition));
						// This gives accordion behaviour. For example, expanding 0 and then 2
						// collapses 0 and records 2, while expanding 2 again collapses nothing.
						if ((lastExpandedGroupPosition1 != -1)
								&& (groupPosition != lastExpandedGroupPosition1)) {
							subObjects
									.collapseGroup(lastExpandedGroupPosition1);
						}
						// Scrolls the nested list so the expanded group is in view.
						subObjects.setSelection(groupPosition);
						lastExpandedGroupPosition1 = groupPosition;
					}
				});
		subObjects
				.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
					@Override
					public void onGroupCollapse(int groupPosition) {
						subObjects.setSelection(groupPosition);
					}
				});
		return subObjects;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// The single child is the nested list built in getChildView.
		return 1;
	}

	@Override
	public HashMap<String, String> getGroup(int groupPosition) {
		return categories.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return categories.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		// The position doubles as the id, which hasStableIds reports as stable.
		return groupPosition;
	}

	@Override
	public View getGroupView(final int groupPosition, final boolean isExpanded,
			View convertView, ViewGroup parent) {

		HashMap<String, String> category = getGroup(groupPosition);
		aq = new AQuery(activity);

		// A recycled row keeps the visibility, icon, background, colors and text left by an
		// earlier position unless the code below overwrites them.
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.list_group, null);
		}

		TextView lblListHeader = (TextView) convertView
				.findViewById(R.id.lblListHeader);
		ImageView categoryimage = (ImageView) convertView
				.findViewById(R.id.categoryimage);

		// An empty Image value hides the view. A non-empty value is loaded through imageLoader
		// with imgnotavailable passed as the loader drawable.
		if (!category.get("Image").toString()
				.equalsIgnoreCase("")) {
			categoryimage.setVisibility(View.VISIBLE);
			int loader = R.drawable.imgnotavailable;
			imageLoader.DisplayImage(category.get("Image"),
					loader, categoryimage);
		} else {
			categoryimage.setVisibility(View.GONE);
		}
		RelativeLayout relativelayout = (RelativeLayout) convertView
				.findViewById(R.id.relativelayout);

		ImageView menuplusorminus = (ImageView) convertView
				.findViewById(R.id.menuplusorminus);
		if (isExpanded) {
			menuplusorminus.setImageResource(R.drawable.menuminus);
		} else {
			menuplusorminus.setImageResource(R.drawable.menuplus);
		}
		// An empty FontStyle skips the typeface step and leaves the label's current typeface.
		// Names are compared without regard to case and mapped to font files in assets.
		if (!FontStyle.equalsIgnoreCase("")) {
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

			// A null fontpath yields a null typeface, which setTypeface treats as the default
			// face.
			typeface = fontpath == null ? null : Typeface.createFromAsset(activity.getAssets(), fontpath);
			lblListHeader.setTypeface(typeface);
		}

		GlobalClass.getInstance();
		SharedPreferences MenuColorssettings = activity
				.getSharedPreferences("MenuColorssettings", Context.MODE_PRIVATE);
		// A missing or zero Length means no stored color scheme: rows get the default background
		// drawable and every stored color is ignored.
		int length = MenuColorssettings.getInt("Length", 0);
		if (length == 0) {
			convertView.setBackgroundResource(R.drawable.expandable_list_bg);
		} else {
			String SectionBarColor = MenuColorssettings.getString(
					"SectionBarColor", "");
			String SectionBarTextColor = MenuColorssettings.getString(
					"SectionBarTextColor", "");
			String OddRowColor = MenuColorssettings.getString("OddRowColor", "");
			String OddRowTextColor = MenuColorssettings.getString(
					"OddRowTextColor", "");
			String EvenRowColor = MenuColorssettings.getString("EvenRowColor",
					"");
			String EvenRowTextColor = MenuColorssettings.getString(
					"EvenRowTextColor", "");
			String OptionBGColor = MenuColorssettings.getString("OptionBGColor",
					"");
			String OptionTextColor = MenuColorssettings.getString(
					"OptionTextColor", "");

			// Positions 0, 2, 4 and so on use the Even colors, and 1, 3, 5 use the Odd colors.
			if ((groupPosition % 2) == 0) {
				if (!EvenRowColor.equalsIgnoreCase("")) {
					// Two equal colors give a solid fill. Color.parseColor throws
					// IllegalArgumentException for a string it cannot read, such as a value
					// without the leading '#', and nothing here catches it.
					GradientDrawable gradientbg = new GradientDrawable(
							GradientDrawable.Orientation.BOTTOM_TOP,
							new int[] { Color.parseColor(EvenRowColor),
									Color.parseColor(EvenRowColor) });
					gradientbg.setShape(GradientDrawable.RECTANGLE);
					relativelayout.setBackgroundDrawable(gradientbg);
					// StateListDrawable uses the first state that matches, so the pressed state
					// must be added before the empty set, which matches every state.
					StateListDrawable states = new StateListDrawable();
					Resources res = activity.getResources();
					states.addState(new int[] { android.R.attr.state_pressed },
							res.getDrawable(R.drawable.expandable_selector_bg));
					states.addState(new int[] {}, gradientbg);
					convertView.setBackground(states);
				}
				if (!EvenRowTextColor.equalsIgnoreCase("")) {
					lblListHeader
							.setTextColor(Color.parseColor(EvenRowTextColor));
				}
			} else {
				// The same steps as the even branch, using the odd-row colors.
				if (!OddRowColor.equalsIgnoreCase("")) {
					GradientDrawable gradientbg = new GradientDrawable(
							GradientDrawable.Orientation.BOTTOM_TOP,
							new int[] { Color.parseColor(OddRowColor),
									Color.parseColor(OddRowColor) });
					gradientbg.setShape(GradientDrawable.RECTANGLE);
					relativelayout.setBackgroundDrawable(gradientbg);
					StateListDrawable states = new StateListDrawable();
					Resources res = activity.getResources();
					states.addState(new int[] { android.R.attr.state_pressed },
							res.getDrawable(R.drawable.expandable_selector_bg));
					states.addState(new int[] {}, gradientbg);
					convertView.setBackground(states);
				}
				if (!OddRowTextColor.equalsIgnoreCase("")) {
					lblListHeader
							.setTextColor(Color.parseColor(OddRowTextColor));
				}
			}
		}

		// ViewOnly "true" takes precedence over TimeStatus. If TimeStatus is neither Order Now nor
		// Order Later, no text is set and a recycled row keeps its earlier label.
		if (category.get("ViewOnly").equalsIgnoreCase("true")) {
			lblListHeader
					.setText(Html.fromHtml(category
							.get("Name")
							+ "   "
							+ "<font color=\"#8686AE\">"
							+ "Dine In only" + "</font>"));
		} else if (category.get("TimeStatus").equalsIgnoreCase(
				"Order Now")) {
			// Name is concatenated into HTML, so any markup characters in a category name are
			// interpreted by Html.fromHtml.
			lblListHeader.setText(Html.fromHtml(category
					.get("Name")
					+ "   "
					+ "<font color=\"#00AA67\">"
					+ category.get("TimeStatus")
					+ "</font>"));

		} else if (category.get("TimeStatus").equalsIgnoreCase(
				"Order Later")) {
			lblListHeader.setText(Html.fromHtml(category
					.get("Name")
					+ "   "
					+ "<font color=\"#ED7D31\">"
					+ category.get("TimeStatus") + "</font>"));
		}

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Safe to report as stable because group ids are positions and child ids are always 0.
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		System.out.println("Inside OnGroup Click of Categories");

		// Fetches only when the group is about to expand. Collapsing does not fetch, and every
		// expansion fetches again.
		if (!parent.isGroupExpanded(groupPosition)) {
			new ProgressTaskforprepareListData(groupPosition).execute();
		}
		// Returning false lets ExpandableListView expand or collapse the group as usual while the
		// fetch runs.
		return false;
	}

	/**
	 * Shows a blocking dialog, runs prepareListData off the UI thread, then stores the result and
	 * refreshes the list on the UI thread.
	 */
	class ProgressTaskforprepareListData extends
			AsyncTask<Void, Void, Void> {

		private static final String KEY_CATEGORYID = "CategoryId";
		private static final String KEY_MENUITEMDESCRIPTION = "Description";
		private static final String KEY_MENUITEMIMAGE = "Image";
		private static final String KEY_MENUITEMNAME = "Name";
		private static final String KEY_MENUITEMPRICE = "Price";
		private static final String KEY_MENUITEMID = "Id";

		private static final String KEY_MENUITEMPOPULAR = "PopularItem";
		private static final String KEY_MENUITEMSPICY = "SpicyItem";
		private static final String KEY_MENUITEMVEG = "Vegetarian";
		private static final String KEY_MENUITEMGF = "GlutenFreeItem";
		private static final String KEY_MENUITEMRAW = "RawItem";

		private static final String KEY_MENUENTITYTYPE = "EntityType";

		Dialog dialog;
		/**
		 * The position captured at click time, used both for the category id and as the
		 * itemsByGroup key.
		 */
		int groupPosition;
		List<HashMap<String, String>> items;
		boolean failed;

		public ProgressTaskforprepareListData(int groupPosition) {
			super();
			this.groupPosition = groupPosition;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new Dialog(activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog);
			// Cannot be cancelled, so the screen stays blocked until onPostExecute dismisses the
			// dialog.
			dialog.setCancelable(false);
			((TextView) dialog.findViewById(R.id.textView7))
					.setText("Loading ...");
			dialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			// With execute(), tasks run one at a time on the default serial executor, so no other
			// fetch can overwrite the shared fields between this call and the copies below.
			prepareListData(categories.get(groupPosition).get("Id"));
			items = sub_categories;
			failed = fetchFailed;

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// On failure nothing is stored, so a group that loaded earlier keeps its earlier
			// items.
			if (failed) {
				Toast.makeText(activity, "Unable to load items",
						Toast.LENGTH_SHORT).show();
			} else {
				// Stored here on the UI thread, which is also the thread getChildView reads the
				// map from.
				itemsByGroup.put(groupPosition, items);
			}
			// Rebuilds the child views, which picks up the items stored for the group.
			notifyDataSetChanged();
			// Dismissed after the refresh so the new child views are in place when the dialog
			// closes.
			dialog.dismiss();

		}

	}

	/**
	 * Blocks on network I/O, so it must run off the UI thread. It never throws; the outcome is
	 * reported only through sub_categories and fetchFailed.
	 */
	private void prepareListData(String KEY_CATEGORYID) {

		// Replaced instead of cleared. Adapters built earlier keep their old list, and the task
		// stores this one for its group once the fetch ends.
		sub_categories = new ArrayList<HashMap<String, String>>();
		fetchFailed = false;
		SubCategoriesDB db = new SubCategoriesDB(activity);
		// A new client is created for each fetch, and its connections are released in the finally
		// block.
		HttpClient httpClient = new DefaultHttpClient();
		try {
			final XMLParser parser = new XMLParser();
			// The category id is inserted into the XML as is, without escaping.
			String requestXml = "<GetMobileAppRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'><GetAction>GetCategoryItemsByCategoryId</GetAction><Id>"
					+ KEY_CATEGORYID + "</Id></GetMobileAppRequest>";
			HttpPost httpPost = new HttpPost("https://www.service.example/Services/MobileAppservice.svc/json/GetXml?APIKEY=YOUR_API_KEY");
			// the request URI carries the API key, so only the method is logged
			Log.i("WCFS", httpPost.getMethod());
			StringEntity entity = new StringEntity(requestXml, "UTF-8");
			entity.setContentType("text/xml");
			httpPost.setHeader("Content-Type",
					"application/xml;charset=UTF-8");
			httpPost.setEntity(entity);
			HttpResponse response = httpClient.execute(httpPost);

			Log.i("WCFS", response.getStatusLine().toString());
			// Reads the whole response body into a string before parsing.
			String xml = EntityUtils.toString(response.getEntity());

			Element e = parser.getDomElement(xml).getDocumentElement();

			// list
			NodeList nl = e.getElementsByTagName("restuarantMenuList");
			// looping through each product
			System.out.println(nl.getLength());
			// Every restuarantMenuList element is treated as a container whose child nodes are
			// menu items.
			for (int i = 0; i < nl.getLength(); i++) {

				NodeList nl_sub = nl.item(i).getChildNodes();
				System.out.println(nl_sub.getLength());
				if (nl_sub.getLength() != 0) {

					// The pattern keeps at most two decimals, rounding half-even, and drops
					// trailing zeros: 12.50 becomes 12.5, 9.999 becomes 10, and 3.00 becomes 3.
					// The decimal separator follows the default locale.
					DecimalFormat df = new DecimalFormat("##.##");

					for (int j = 0; j < nl_sub.getLength(); j++) {

						// creating new HashMap
						HashMap<String, String> map = new HashMap<String, String>();
						// Any child node that is not an element, such as whitespace text between
						// tags, makes this cast throw and fails the whole fetch.
						Element e1 = (Element) nl_sub.item(j);

						map.put("Description", parser.getValue(e1,
								"Description"));
						System.out.println("KEY_MENUITEMDESCRIPTION "
								+ parser.getValue(e1,
										"Description"));
						map.put("Image", parser.getValue(e1,
								"Image"));
						System.out.println("KEY_MENUITEMIMAGE "
								+ parser.getValue(e1,
										"Image"));
						map.put("Name",
								parser.getValue(e1, "Name"));
						System.out.println("KEY_MENUITEMNAME "
								+ parser.getValue(e1, "Name"));
						System.out.println("KEY_MENUITEMPRICE "
								+ df.format(Double.parseDouble(parser.getValue(
										e1, "Price")
										.toString())));
						// A Price that cannot be parsed as a double throws NumberFormatException.
						// That ends the whole fetch and the list is not stored, although items
						// already added stay in sub_categories.
						map.put("Price", String.valueOf(df.format(Double
								.parseDouble(parser
										.getValue(e1, "Price")
										.toString()))));
						map.put("Id",
								parser.getValue(e1, "Id"));
						System.out.println("KEY_MENUITEMID "
								+ parser.getValue(e1, "Id"));

						map.put("EntityType", parser.getValue(e1,
								"EntityType"));
						System.out.println("KEY_MENUENTITYTYPE "
								+ parser.getValue(e1,
										"EntityType"));

						map.put("PopularItem", parser.getValue(e1,
								"PopularItem"));
						System.out.println("KEY_MENUITEMPOPULAR "
								+ parser.getValue(e1,
										"PopularItem"));
						map.put("SpicyItem", parser.getValue(e1,
								"SpicyItem"));
						System.out.println("KEY_MENUITEMSPICY "
								+ parser.getValue(e1,
										"SpicyItem"));
						map.put("Vegetarian",
								parser.getValue(e1, "Vegetarian"));
						System.out.println("KEY_MENUITEMVEG "
								+ parser.getValue(e1, "Vegetarian"));
						map.put("GlutenFreeItem", parser.getValue(e1,
								"GlutenFreeItem"));
						System.out.println("KEY_MENUITEMGF "
								+ parser.getValue(e1,
										"GlutenFreeItem"));
						map.put("RawItem", parser.getValue(e1,
								"RawItem"));
						System.out.println("KEY_MENUITEMRAW "
								+ parser.getValue(e1, "RawItem"));

						// adding HashList to ArrayList
						sub_categories.add(map);

						// The database receives the raw Price string, not the formatted one. Rows
						// are written one by one, so rows saved before a later failure stay in the
						// database.
						db.addContact(new SubCategories(KEY_CATEGORYID, parser
								.getValue(e1, "Description"),
								parser.getValue(e1, "Image"),
								parser.getValue(e1, "Name"),
								parser.getValue(e1, "Price"),
								parser.getValue(e1, "Id"),
								parser.getValue(e1, "EntityType"),
								parser.getValue(e1, "PopularItem"),
								parser.getValue(e1, "SpicyItem"),
								parser.getValue(e1, "Vegetarian"),
								parser.getValue(e1,
										"GlutenFreeItem"),
								parser.getValue(e1, "RawItem")));

					}

				}

			}

		} catch (Exception e) {
			// All failures end up here: network, parsing, casts and price format. Nothing is
			// rethrown; fetchFailed tells the caller the fetch did not complete.
			fetchFailed = true;
			e.printStackTrace();
		} finally {
			// Runs on both success and failure, so the connections are released either way.
			httpClient.getConnectionManager().shutdown();
		}

	}

}
