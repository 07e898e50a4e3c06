/*
 * Lists the device contacts that have a phone number as checkable rows, lets the user filter them
 * by name, and sends one share text by SMS either to every checked contact or to a number typed
 * into a dialog. onCreate reads booking and share details from the launching intent, styles views
 * from the "Homesettings" preferences, then starts ProgressTaskContacts. That task queries
 * contacts on a worker thread, attaches the send-button listener, and on the UI thread sorts the
 * list, installs MyCustomAdapter and wires the search filter. Selection state lives in the shared
 * States objects, and the send button reads whichever adapter was set last. onStop and onRestart
 * start or interrupt a Waiter depending on whether the app's process is in the foreground.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class ContactsListActivity extends Activity {
	/**
	 * Booking and share values come from intent extras and the colours from preferences; the SMS
	 * builders call TABLE.equalsIgnoreCase, so callers must supply the TABLE extra.
	 */
	String TabColor, BookDate, BookTime, ForeColor,
			RestaurantName, Fname, Name, ShareMsg, TABLE;

	ProgressDialog dialog;
	TextView Header;

	ListView listView;
	ImageView Search, addnew;
	EditText Searchbar;
	Button myButton;
	Dialog dialog1;
	MyCustomAdapter dataAdapter = null;
	/**
	 * Outcome flag of the last multi-contact send: 0 nothing selected, 1 every send so far
	 * succeeded, -1 at least one failed.
	 */
	int count1;

	int count = 0;
	int count2 = 0;
	/**
	 * Search toggle state: 0 means the header is showing, 1 means the search bar is showing.
	 */
	int clickcount = 0;
	/**
	 * The Waiter is built with 30 * 60 * 1000L = 1,800,000 and is only started or interrupted from
	 * onStop and onRestart.
	 */
	Waiter waiter = new Waiter(30 * 60 * 1000L, ContactsListActivity.this);

	/**
	 * Full contact list, filled once by displayListView and sorted by name in onPostExecute.
	 */
	ArrayList<States> alContacts = new ArrayList<States>();
	/**
	 * Filtered list, cleared and rebuilt on every search keystroke; it holds the same States
	 * objects as alContacts, so a checkbox ticked in either view marks the same contact.
	 */
	ArrayList<States> alContacts1 = new ArrayList<States>();
	static final String KEY_FIRSTNAME = "FirstName";
	String FontStyle,  ButtonFontStyle,
   fontpath1, fontpath2, fontpath3, ButtonTextColor;
	Typeface typeface1, typeface2, typeface3;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.contacts_main);
		
		Intent in = getIntent();
		Fname = in.getStringExtra(KEY_FIRSTNAME);
		RestaurantName = in.getStringExtra("RestaurantName");
		BookDate = in.getStringExtra("BookDate");
		BookTime = in.getStringExtra("BookTime");
		TABLE = in.getStringExtra("TABLE");
		ShareMsg = in.getStringExtra("ShareMsg");
		listView = (ListView) findViewById(R.id.listView1);
		Search = (ImageView) findViewById(R.id.Search);
		Header = (TextView) findViewById(R.id.Header);
		Searchbar = (EditText) findViewById(R.id.Searchbar);
		addnew = (ImageView) findViewById(R.id.addnew);
		myButton = (Button) findViewById(R.id.findSelected);
		
		GlobalClass.getInstance();
		
		// An empty string marks an unset preference; each styling step below checks for it first
		// because Color.parseColor throws IllegalArgumentException on text it cannot parse.
		SharedPreferences Homesettings = getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
		String HeaderFontStyle = Homesettings.getString("HeaderFontStyle", "");
		ButtonFontStyle = Homesettings.getString("ButtonFontStyle", "");

		FontStyle = Homesettings.getString("FontStyle", "");
		TabColor = Homesettings.getString("TabColor", "");
		ButtonTextColor = Homesettings.getString("ButtonTextColor", "");

		String HeaderTextColor = Homesettings.getString("HeaderTextColor", "");
		ForeColor = Homesettings.getString("ForeColor", "");
		String bgColor = Homesettings.getString("bgColor", "");
		Homesettings.getString("ButtonShadowColor", "");
		Homesettings.getString("ButtonOpacity", "");
		Homesettings.getString("ButtonHighlightColor", "");

		Homesettings.getString("ThemeStyle", "");
		RelativeLayout title = (RelativeLayout) findViewById(R.id.title);
		ImageView backbtn = (ImageView) findViewById(R.id.tbackbtn);

		// The root of a view in the main layout is taken so the background colour covers the whole
		// window, not one child.
		View bgColrview = (View) findViewById(R.id.randomViewInMainLayout);
		View root = bgColrview.getRootView();

		if (!TabColor.equalsIgnoreCase("")) {
			title.setBackgroundColor(Color.parseColor(TabColor));
		}
		if (!HeaderTextColor.equalsIgnoreCase("")) {
			Header.setTextColor(Color.parseColor(HeaderTextColor));
		}

		if (!bgColor.equalsIgnoreCase("")) {
			root.setBackgroundColor(Color.parseColor(bgColor));
		} else {
			root.setBackgroundColor(Color.WHITE);
		}
		if (!FontStyle.equalsIgnoreCase("")) {

			// Maps a font name case-insensitively to an asset path; an unrecognised name leaves
			// fontpath2 null, so setTypeface receives null and the default font is used.
			if (FontStyle.equalsIgnoreCase("Arial")) {
				fontpath2 = "fonts/arial.ttf";
			} else if (FontStyle.equalsIgnoreCase("Courier New")) {
				fontpath2 = "fonts/courier new.ttf";
			} else if (FontStyle.equalsIgnoreCase("Georgia")) {
				fontpath2 = "fonts/georgia regular.ttf";
			} else if (FontStyle.equalsIgnoreCase("Times New Roman")) {
				fontpath2 = "fonts/times new roman regular.ttf";
			} else if (FontStyle.equalsIgnoreCase("Trebuchet MS")) {
				fontpath2 = "fonts/Trebuchet MS.ttf";
			} else if (FontStyle.equalsIgnoreCase("Verdana")) {
				fontpath2 = "fonts/verdana regular.ttf";
			}
			typeface2 = fontpath2 == null ? null : Typeface.createFromAsset(getAssets(), fontpath2);
			Searchbar.setTypeface(typeface2);
		}
		if (!ForeColor.equalsIgnoreCase("")) {
			Searchbar.setTextColor(Color.parseColor(ForeColor));
		}

		if (!HeaderFontStyle.equalsIgnoreCase("")) {

			if (HeaderFontStyle.equalsIgnoreCase("Arial")) {
				fontpath1 = "fonts/arial.ttf";
			} else if (HeaderFontStyle.equalsIgnoreCase("Courier New")) {
				fontpath1 = "fonts/courier new.ttf";
			} else if (HeaderFontStyle.equalsIgnoreCase("Georgia")) {
				fontpath1 = "fonts/georgia regular.ttf";
			} else if (HeaderFontStyle.equalsIgnoreCase("Times New Roman")) {
				fontpath1 = "fonts/times new roman regular.ttf";
			} else if (HeaderFontStyle.equalsIgnoreCase("Trebuchet MS")) {
				fontpath1 = "fonts/Trebuchet MS.ttf";
			} else if (HeaderFontStyle.equalsIgnoreCase("Verdana")) {
				fontpath1 = "fonts/verdana regular.ttf";
			}
			typeface1 = fontpath1 == null ? null : Typeface.createFromAsset(getAssets(), fontpath1);
			Header.setTypeface(typeface1);
		}
		if (!ButtonFontStyle.equalsIgnoreCase("")) {

			if (ButtonFontStyle.equalsIgnoreCase("Arial")) {
				fontpath3 = "fonts/arial.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Courier New")) {
				fontpath3 = "fonts/courier new.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Georgia")) {
				fontpath3 = "fonts/georgia regular.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Times New Roman")) {
				fontpath3 = "fonts/times new roman regular.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Trebuchet MS")) {
				fontpath3 = "fonts/Trebuchet MS.ttf";
			} else if (ButtonFontStyle.equalsIgnoreCase("Verdana")) {
				fontpath3 = "fonts/verdana regular.ttf";
			}
			typeface3 = fontpath3 == null ? null : Typeface.createFromAsset(getAssets(), fontpath3);

			myButton.setTypeface(typeface3);
		}

		if (!ButtonTextColor.equalsIgnoreCase("")) {

			// The cast needs sample_btn_selector to yield a GradientDrawable; TabColor is parsed
			// here without its own empty check, so setting ButtonTextColor also requires TabColor.
			Searchbar.setBackgroundResource(R.drawable.sample_btn_selector);

			GradientDrawable drawable1 = (GradientDrawable) Searchbar
					.getBackground();
			drawable1.setColor(Color.WHITE);
			drawable1.setStroke(2, Color.parseColor(TabColor));
			myButton.setTextColor(Color.parseColor(ButtonTextColor));
		}

		backbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});

		// Only the search action is consumed, and it just hides the keyboard; filtering happens in
		// the TextWatcher on each change, and other actions return false for default handling.
		Searchbar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						boolean handled = false;
						if (actionId == EditorInfo.IME_ACTION_SEARCH) {

							InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(Searchbar.getWindowToken(), 0);

							handled = true;

						}

						return handled;
					}
				});

		if (!TabColor.equalsIgnoreCase("")) {
			myButton.setBackgroundColor(Color.parseColor(TabColor));
		}
		if (!ForeColor.equalsIgnoreCase("")) {
			Searchbar.setHintTextColor(Color.parseColor(ForeColor));
			Searchbar.setTextColor(Color.parseColor(ForeColor));
		}

		// The list, the search filter and the send button are wired only after this task loads the
		// contacts.
		new ProgressTaskContacts().execute();

		Search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

					// Each tap flips clickcount between 0 and 1: the first shows the search bar
					// and hides the header and add button, the second restores them; any typed
					// filter text stays in place.
					if(clickcount == 0){
					Searchbar.setVisibility(View.VISIBLE);
					Header.setVisibility(View.GONE);
					addnew.setVisibility(View.GONE);
					clickcount = 1;

				}
				 else if (clickcount == 1){
					Searchbar.setVisibility(View.GONE);
					Header.setVisibility(View.VISIBLE);
					addnew.setVisibility(View.VISIBLE);
					clickcount = 0;
				}
				
			}
		});
			addnew.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
					// A new dialog is built on every tap, and the field keeps the latest one so
					// that Ok and Cancel close it.
					dialog1 = new Dialog(ContactsListActivity.this);
					dialog1.setContentView(R.layout.new_number);
					dialog1.setTitle("Enter Mobile Number : ");
					dialog1.setCancelable(true);

					final EditText Mobilenumber = (EditText) dialog1
							.findViewById(R.id.Mobilenumber);
				
					Button Ok = (Button) dialog1.findViewById(R.id.ok);
					Button Cancel = (Button) dialog1.findViewById(R.id.cancel);

					// Repeats onCreate's font mapping so the dialog buttons match the main button.
					if (!ButtonFontStyle.equalsIgnoreCase("")) {

						if (ButtonFontStyle.equalsIgnoreCase("Arial")) {
							fontpath3 = "fonts/arial.ttf";
						} else if (ButtonFontStyle.equalsIgnoreCase("Courier New")) {
							fontpath3 = "fonts/courier new.ttf";
						} else if (ButtonFontStyle.equalsIgnoreCase("Georgia")) {
							fontpath3 = "fonts/georgia regular.ttf";
						} else if (ButtonFontStyle.equalsIgnoreCase("Times New Roman")) {
							fontpath3 = "fonts/times new roman regular.ttf";
						} else if (ButtonFontStyle.equalsIgnoreCase("Trebuchet MS")) {
							fontpath3 = "fonts/Trebuchet MS.ttf";
						} else if (ButtonFontStyle.equalsIgnoreCase("Verdana")) {
							fontpath3 = "fonts/verdana regular.ttf";
						}
						typeface3 = fontpath3 == null ? null : Typeface.createFromAsset(getAssets(), fontpath3);
						Ok.setTypeface(typeface3);
						Cancel.setTypeface(typeface3);
					}
					
					if (!ButtonTextColor.equalsIgnoreCase("")) {

						Ok.setTextColor(Color.parseColor(ButtonTextColor));
						Cancel.setTextColor(Color.parseColor(ButtonTextColor));
				}
					
					if (!TabColor.equalsIgnoreCase("")) {

						Mobilenumber
						.setBackgroundResource(R.drawable.sample_btn_selector);

						GradientDrawable drawable11 = (GradientDrawable) Mobilenumber
								.getBackground();
						drawable11.setColor(Color.TRANSPARENT);
						drawable11.setStroke(2, Color.parseColor(TabColor));

						Ok.setBackgroundResource(R.drawable.sample_btn_selector);

						GradientDrawable drawable = (GradientDrawable) Ok
								.getBackground();
						drawable.setColor(Color.parseColor(TabColor));

						Cancel.setBackgroundResource(R.drawable.sample_btn_selector);

						GradientDrawable drawable1 = (GradientDrawable) Cancel
								.getBackground();
						drawable1.setColor(Color.parseColor(TabColor));
					}

					Cancel.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							dialog1.cancel();

						}
					});
					Ok.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							// Only an exactly empty field is rejected, with the error shown inline
							// and the dialog left open; any other text, even spaces, is used as
							// the destination.
							if (Mobilenumber.getText().toString()
									.equalsIgnoreCase("")) {

								Mobilenumber.setError("Please Enter Mobile Number");

							} else {
								final String sms;
								// The message depends on TABLE, compared case-insensitively:
								// "TABLE" builds a reservation note from BookTime and
								// RestaurantName, "Deals" a coupon note, "OrderSuccess" sends
								// ShareMsg as is, and any other value an order note; for example
								// TABLE "deals" with RestaurantName "Rosa" gives "Hey check out
								// this coupon for Rosa ...".
								if (TABLE.equalsIgnoreCase("TABLE")) {
									sms = "Hey I made a reservation for ["
											+ BookTime
											+ "] at ["
											+ RestaurantName
											+ "]. Check it out at www.tablehop.example!";
								} else if (TABLE.equalsIgnoreCase("Deals")) {
									sms = "Hey check out this coupon for "
											+ RestaurantName
											+ " I found on www.tablehop.example!";
								} else if (TABLE.equalsIgnoreCase("OrderSuccess")) {
									sms = ShareMsg;
								} else {
									sms = "Hey! I Ordered.. from "
											+ RestaurantName
											+ " on TableHop! Check it out at www.tablehop.example";
								}

								
									try {
										SmsManager smsManager = SmsManager
												.getDefault();
										// No sent or delivery intents are passed, so only an
										// exception thrown by this call counts as failure; "SMS
										// Sent !" means the call returned, not that the message
										// was delivered.
										smsManager.sendTextMessage(Mobilenumber
												.getText().toString(), null,
												sms, null, null);
										Toast.makeText(
												getApplicationContext(),
												"SMS Sent !",
												Toast.LENGTH_LONG).show();
									} catch (Exception e) {
										Toast.makeText(
												getApplicationContext(),
												"SMS faild, please try again later!",
												Toast.LENGTH_LONG).show();
										e.printStackTrace();
									}
									// The dialog closes after both success and failure.
									dialog1.cancel();
								}
							}
					});

					dialog1.show();

				}

			});

	}

	@Override
	protected void onStop() {
		super.onStop();
		System.out.println("onStop");

		boolean foreground = isAppForground();
		System.out.println("foregroun" + foreground);
		if (!foreground) {

		try {
			waiter.start();
		} catch (Exception e) {

			Waiter waiter1 = new Waiter(30 * 60 * 1000L, ContactsListActivity.this);
			waiter1.start();
			waiter = waiter1;
		}}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		System.out.println("onStop");
		boolean foreground = isAppForground();
		System.out.println("foregroun" + foreground);
		if (foreground) {

			waiter.interrupt();
		 }
	}

	// True when a process of this app is currently in the foreground.
	private boolean isAppForground() {
		ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> l = mActivityManager.getRunningAppProcesses();
		Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
		while (i.hasNext()) {
			ActivityManager.RunningAppProcessInfo info = i.next();
			if (info.uid == getApplicationInfo().uid
					&& info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}
	

	/**
	 * Runs the contact load behind a modal progress dialog and builds the list UI when loading
	 * ends.
	 */
	class ProgressTaskContacts extends AsyncTask<Void, Void, Void> {
		double latitude, longitude;
		int getFavouriteslength, Favouriteslength;

		@Override
		protected void onPreExecute() {

			super.onPreExecute();

			// Not cancelable, so the screen cannot be used until onPostExecute cancels it.
			dialog = new ProgressDialog(ContactsListActivity.this);
			dialog.setMessage("Loading Contacts...");
			dialog.setCancelable(false);
			dialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			// Both calls run on the worker thread; results reach the UI only through alContacts,
			// which onPostExecute reads.
			displayListView();

			checkButtonClick();

			return null;
		}

		/**
		 * Queries every contact, then for each one with HAS_PHONE_NUMBER above zero queries its
		 * phone rows by contact ID; alContacts is appended to without being cleared.
		 */
		private void displayListView() {

			ContentResolver contResv = getContentResolver();

			Cursor cursor = contResv.query(
					ContactsContract.Contacts.CONTENT_URI, null, null, null,
					null);
			// On an empty contacts table moveToFirst returns false, nothing is added, and the
			// cursor is still closed.
			if (cursor.moveToFirst())
				do {
					String id = cursor.getString(cursor
							.getColumnIndex(ContactsContract.Contacts._ID));
					String name = cursor
							.getString(cursor
									.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
					// HAS_PHONE_NUMBER is read as text and parsed, so a contact counts only when
					// the parsed value is positive.
					if (Integer
							.parseInt(cursor.getString(cursor
									.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
						// The contact ID is bound through the "?" placeholder instead of being
						// joined into the selection text.
						Cursor pCur = contResv.query(
								ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
								null,
								ContactsContract.CommonDataKinds.Phone.CONTACT_ID
										+ " = ?", new String[] { id }, null);
						// Only the first number of each contact is listed
						if (pCur.moveToNext()) {
							String contactNumber = pCur
									.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

							// The number goes in first and is later read back with getCode as the
							// SMS destination; every contact starts unselected.
							States _states = new States(contactNumber, name,
									false);
							alContacts.add(_states);

						}
						pCur.close();
					}
				} while (cursor.moveToNext());
			cursor.close();
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			dialog.cancel();

			// Sorts case-insensitively by lowering both names, so "bob" comes before "Carl".
			Collections.sort(alContacts, new Comparator<States>() {
				public int compare(States v1, States v2) {
					return v1.getName().toLowerCase().compareTo(v2.getName().toLowerCase());
				}
			});
			
			dataAdapter = new MyCustomAdapter(ContactsListActivity.this,
					R.layout.state_info, alContacts);
			listView.setAdapter(dataAdapter);
			// The filter is attached only once contacts exist, so typing before loading finishes
			// filters nothing.
			Searchbar.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
					Searchbar.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
							0);

					// The untrimmed text length is compared with each name before the trimmed,
					// lowercased substring check; for input "an " (length 3), "Jan" passes both
					// tests, while "An" (length 2) is dropped even though it contains "an". Empty
					// input keeps every contact.
					int textlength = Searchbar.getText().length();

					alContacts1.clear();

					for (int i = 0; i < alContacts.size(); i++) {
						if (textlength <= alContacts.get(i).getName().length()) {

							if (alContacts
									.get(i)
									.getName()
									.toString()
									.toLowerCase()
									.contains(
											Searchbar.getText().toString()
													.toLowerCase().trim()))

							{

								alContacts1.add(alContacts.get(i));

							}
						}

					}
					Collections.sort(alContacts1, new Comparator<States>() {
						public int compare(States v1, States v2) {
								return v1.getName().toLowerCase().compareTo(v2.getName().toLowerCase());
						}
					});
					// Replacing dataAdapter changes what the send button reads: only contacts in
					// the current filtered list are checked for selection, even if others were
					// ticked earlier.
					dataAdapter = new MyCustomAdapter(ContactsListActivity.this,
							R.layout.state_info, alContacts1);
					listView.setAdapter(dataAdapter);
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {

				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			});

			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							States itemAtPosition = (States) parent
									.getItemAtPosition(position);
						}
					});

		}

	}

	/**
	 * Rows show the phone number in parentheses beside a checkbox labelled with the name; the
	 * adapter reads rows from its own copy of the list it is given.
	 */
	private class MyCustomAdapter extends ArrayAdapter<States> {

		private ArrayList<States> stateList = new ArrayList<States>();

		public MyCustomAdapter(Context context, int textViewResourceId,
				ArrayList<States> stateList) {
			super(context, textViewResourceId, stateList);

			// getView indexes this copy, so clearing the caller's list afterwards does not change
			// the rows this adapter shows.
			this.stateList.addAll(stateList);

		}

		/**
		 * Caches a row's views in the row's tag so recycled rows skip findViewById.
		 */
		private class ViewHolder {
			TextView code;
			CheckBox name;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			Log.v("ConvertView", String.valueOf(position));

			// The click listener is attached once per inflated row and finds its contact through
			// the checkbox tag, which is reset on every bind, so a recycled row updates whichever
			// contact it currently shows.
			if (convertView == null) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = vi.inflate(R.layout.state_info, null);

				holder = new ViewHolder();
				holder.code = (TextView) convertView.findViewById(R.id.code);
				holder.name = (CheckBox) convertView
						.findViewById(R.id.checkBox1);

				convertView.setTag(holder);

				holder.name.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						CheckBox cb = (CheckBox) v;
						States _state = (States) cb.getTag();
						_state.setSelected(cb.isChecked());

					}
				});
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			States state = stateList.get(position);
			// A code of "123" is shown as " (123)".
			holder.code.setText(" (" + state.getCode() + ")");
			holder.name.setText(state.getName());
			// setChecked does not fire the OnClickListener, so binding a row never changes a
			// contact's selection; only a user click does.
			holder.name.setChecked(state.isSelected());
			// The font mapping and Typeface creation rerun on every bind of every row.
			if (!FontStyle.equalsIgnoreCase("")) {
				if (FontStyle.equalsIgnoreCase("Arial")) {
					fontpath2 = "fonts/arial.ttf";
				} else if (FontStyle.equalsIgnoreCase("Courier New")) {
					fontpath2 = "fonts/courier new.ttf";
				} else if (FontStyle.equalsIgnoreCase("Georgia")) {
					fontpath2 = "fonts/georgia regular.ttf";
				} else if (FontStyle.equalsIgnoreCase("Times New Roman")) {
					fontpath2 = "fonts/times new roman regular.ttf";
				} else if (FontStyle.equalsIgnoreCase("Trebuchet MS")) {
					fontpath2 = "fonts/Trebuchet MS.ttf";
				} else if (FontStyle.equalsIgnoreCase("Verdana")) {
					fontpath2 = "fonts/verdana regular.ttf";
				}
				typeface2 = fontpath2 == null ? null : Typeface.createFromAsset(getAssets(), fontpath2);
				holder.name.setTypeface(typeface2);
		
			}
			if (!ForeColor.equalsIgnoreCase("")) {
				holder.name.setTextColor(Color.parseColor(ForeColor));
			}
			// Tagging after the checked state is set ties the next click to this row's current
			// contact.
			holder.name.setTag(state);

			return convertView;

		}
	}

	/**
	 * Attaches a confirm dialog to the send button; "Yes" texts every selected contact in the
	 * current adapter's list.
	 */
	private void checkButtonClick() {

		myButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				AlertDialog.Builder alert = new AlertDialog.Builder(
						ContactsListActivity.this);
				alert.setTitle("Are you sure?");
				alert.setMessage("Are you sure want to Send SMS  ?");
				alert.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								final String sms;
								// Uses the same TABLE cases as the single-number dialog, with
								// slightly different wording in some messages.
								if (TABLE.equalsIgnoreCase("TABLE")) {
									sms = "Hey I made a reservation for ["
											+ BookTime + "] at ["
											+ RestaurantName
											+ "] Check it out at www.tablehop.example!";
								} else if (TABLE.equalsIgnoreCase("Deals")) {
									sms = "Hey check out this coupon for "
											+ RestaurantName
											+ " I found on www.tablehop.example! ";
								} else if (TABLE.equalsIgnoreCase("OrderSuccess")) {
									sms = ShareMsg;
								} else {
									sms = "Hey! I Ordered food from "
											+ RestaurantName
											+ " on TableHop! Check it out at www.tablehop.example!";
								}
								// Collects the names of the selected contacts for the success
								// toast.
								StringBuffer responseText = new StringBuffer();
								responseText.append("SMS Sent to ...\n");

								ArrayList<States> stateList = dataAdapter.stateList;
								count1 = 0;
								for (int i = 0; i < stateList.size(); i++) {
									final States state = stateList.get(i);
									if (state.isSelected()) {
										responseText.append("\n"
												+ state.getName());
										// Name ends up holding the last selected contact sent to.
										Name = state.getName();
										System.out.println(i);

										try {
											SmsManager smsManager = SmsManager
													.getDefault();
											smsManager.sendTextMessage(
													state.getCode(), null, sms,
													null, null);
											// count1 is 1 only while every send so far has
											// succeeded; any failure holds it at -1. With nothing
											// selected, it stays 0.
											if (count1 == 0)
												count1 = 1;
										} catch (Exception e) {
											count1 = -1;
											e.printStackTrace();
										}

									}
								}
								// With A, B and C selected and B's send throwing, count1 goes 1,
								// then -1, and C leaves it at -1, so the failure toast shows
								// although A and C were sent; with nothing selected the failure
								// toast also shows.
								if (count1 == 1) {

									Toast.makeText(getApplicationContext(),
											responseText, Toast.LENGTH_LONG)
											.show();
								} else {
									Toast.makeText(
											getApplicationContext(),
											"SMS faild, please try again later!",
											Toast.LENGTH_LONG).show();
								}
							}
						});
				alert.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// "No" only closes the dialog and leaves the selections as they
								// are.
								dialog.dismiss();

							}
						});
				alert.show();

			}
		});

	}
}
