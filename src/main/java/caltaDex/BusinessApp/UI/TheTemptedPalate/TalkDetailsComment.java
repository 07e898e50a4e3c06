/*
 * Shows one talk post with its author, text and Base64 image, lists its comments fetched from the
 * talk service, and lets the user post a new comment. onCreate reads the intent extras and fetches
 * the comments synchronously by posting an XML GetTalkRequest. Each child of every
 * TalkCommentsListByTalkId element becomes a map holding Comments and FirstName. The Done button
 * posts a PostTalkRequest; after a 200 reply it fetches again, appends only the entries past index
 * k (the count already read), and rebuilds the adapter. onStop and onRestart start or interrupt a
 * Waiter, depending on whether the app's process is in the foreground.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ListActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TalkDetailsComment extends ListActivity {

	/**
	 * Reused field: each parsed comment gets a fresh HashMap assigned here before it is added, so
	 * list entries never share a map.
	 */
	HashMap<String, String> map;
	/**
	 * Keys for each comment row's map; the first load and the refresh both use them, so rows from
	 * either path carry the same keys.
	 */
	static final String KEY_USERFIRESTNAME = "FirstName";
	static final String KEY_USERCOMMENTS = "Comments";
	Waiter waiter = new Waiter(1800000, this); // 30 mints
	String talkid, Username, UserComment, imgtext, Firstname, UserId;
	String fontpath1, fontpath3;
	Typeface typeface1, typeface3;
	ListView lv;
	/**
	 * Shared by the first load and every refresh. The refresh only appends, and the whole list is
	 * handed to a new adapter each time.
	 */
	ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
	/**
	 * j is the loop index, kept as a field so the refresh can start from a set value. k holds the
	 * child count read from the last non-empty comment list, for example 3 after a load that
	 * returned three comments.
	 */
	int j ,k;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.talk_list);
		// The comments are read and posted on the main thread, as the other screens allow.
		android.os.StrictMode.setThreadPolicy(new android.os.StrictMode.ThreadPolicy.Builder().permitAll().build());

		Intent in = getIntent();
		talkid = in.getStringExtra("talkid");
		Username = in.getStringExtra("Username");
		UserComment = in.getStringExtra("UserComment");
		imgtext = in.getStringExtra("imgtext");
		Firstname = in.getStringExtra("Firstname");
		UserId = in.getStringExtra("UserId");

		RelativeLayout layout = (RelativeLayout) findViewById(R.id.title);
		TextView Header = (TextView) findViewById(R.id.Header);
		Button back = (Button) findViewById(R.id.tbackbtn);
		Header.setTextColor(Color.WHITE);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});

		TextView Username1 = (TextView) findViewById(R.id.UserName);
		TextView UserComment1 = (TextView) findViewById(R.id.UserComment);
		ImageView img = (ImageView) findViewById(R.id.imageView1);
		Username1.setText(Username);
		UserComment1.setText(UserComment);
		TextView commentername = (TextView) findViewById(R.id.commentername);
		final EditText commentercomment = (EditText) findViewById(R.id.commentercomment);
		Button done = (Button) findViewById(R.id.done);
		commentername.setText(Firstname + " :");

		// imgtext carries the image as Base64 text. It is decoded to bytes and then to a Bitmap,
		// and BitmapFactory returns null when the bytes are not an image.
		byte[] decodedString = Base64.decode(imgtext, Base64.DEFAULT);
		Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0,
				decodedString.length);

		img.setImageBitmap(decodedByte);

		try {
			XMLParser parser = new XMLParser();
			HttpClient httpClient = new DefaultHttpClient();
			// htmlEncode keeps characters such as < or & in talkid as text inside TalkId.
			// String.valueOf turns a null extra into the text "null".
			String myxml = "<GetTalkRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>TalkCommentsSelectByTalkId</GetAction><TalkId>"
					+ TextUtils.htmlEncode(String.valueOf(talkid)) + "</TalkId></GetTalkRequest>";

			HttpPost httpPost = new HttpPost(
					"https://www.talk-service.example/Services/TalkService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
			Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());
			StringEntity se = new StringEntity(myxml, HTTP.UTF_8);
			se.setContentType("text/xml");
			httpPost.setHeader("Content-Type", "application/xml;charset=UTF-8");
			httpPost.setEntity(se);
			// execute blocks the calling thread until the reply arrives; since this runs in
			// onCreate, the screen waits for the service.
			HttpResponse response = httpClient.execute(httpPost);
			Log.i("WCFS", response.getStatusLine().toString());
			String xml = EntityUtils.toString(response.getEntity());

			Document doc = parser.getDomElement(xml);
			Element e = doc.getDocumentElement();
			// getElementsByTagName matches every descendant with this name, and each child node of
			// each match is read as one comment.
			NodeList nl = e.getElementsByTagName("TalkCommentsListByTalkId");

			System.out.println(nl.getLength());
			for (int i = 0; i < nl.getLength(); i++) {
				NodeList n2 = nl.item(i).getChildNodes();
				System.out.println(n2.getLength());
				if (n2.getLength() == 0) {

				} else {
					for (j = 0; j < n2.getLength(); j++) {
						map = new HashMap<String, String>();
						Element e2 = (Element) n2.item(j);
						map.put(KEY_USERCOMMENTS, parser.getValue(e2, "Comments"));
						System.out.println("KEY_USERCOMMENTS "
								+ parser.getValue(e2, "Comments"));
						map.put(KEY_USERFIRESTNAME, parser.getValue(e2, "FirstName"));
						System.out.println("KEY_USERFIRESTNAME "
								+ parser.getValue(e2, "FirstName"));
						list.add(map);
					}
					// After the inner loop j equals the child count, so k records how many
					// comments this list held.
					k = j;
				}
			}

		} catch (Exception e) {
			System.out.println("Service error");
			e.printStackTrace();
			// On any failure the list keeps whatever was parsed so far, possibly nothing, and the
			// adapter below is still set.
			Toast.makeText(this, "Could not load comments", Toast.LENGTH_LONG).show();
		}
		// Set after the try, so the list view is bound whether or not the load succeeded.
		lv = getListView();
		CustomTalkAdapterinner adapter = new CustomTalkAdapterinner(this, list);
		lv.setAdapter(adapter);
		
		done.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// the comment text is escaped so it cannot break the request XML
					String myxml1 = "<PostTalkRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><PostAction>InsertTalkComments</PostAction><Talk><Comments>"
							+ TextUtils.htmlEncode(commentercomment.getText().toString())
							+ "</Comments><TalkId>"
							+ TextUtils.htmlEncode(String.valueOf(talkid))
							+ "</TalkId><UserId>"
							+ TextUtils.htmlEncode(String.valueOf(UserId))
							+ "</UserId></Talk></PostTalkRequest>";
					HttpClient httpClient1 = new DefaultHttpClient();
					HttpPost httpPost1 = new HttpPost("https://www.talk-service.example/Services/TalkService.svc/json/PostXml?APIKEY=YOUR_API_KEY");
					Log.i("WCFS", httpPost1.getMethod() + " " + httpPost1.getURI().getPath()); 
					StringEntity se1 = null;
					try {
						se1 = new StringEntity(myxml1,HTTP.UTF_8);
					} catch (UnsupportedEncodingException e1) {
						e1.printStackTrace();
					}
					se1.setContentType("text/xml");
					httpPost1.setHeader("Content-Type","application/xml;charset=UTF-8");
					httpPost1.setEntity(se1);
					HttpResponse response1=null;
					try {
						response1 = httpClient1.execute(httpPost1);
						Log.i("WCFS", response1.getStatusLine().toString());
						if (response1.getEntity() != null) {
							response1.getEntity().consumeContent();
						}
					} catch (ClientProtocolException e2) {
						e2.printStackTrace();
					} catch (IOException e2) {
						e2.printStackTrace();
					} finally {
						// Shuts down the client's connection manager whether execute returned or
						// threw, after the reply body has been consumed.
						httpClient1.getConnectionManager().shutdown();
					}
					
					// Success is decided by the full status-line text, so only exactly "HTTP/1.1
					// 200 OK" counts. Any other code, reason phrase or protocol version shows the
					// failure toast, as does a null response left by a caught exception.
					if (response1 != null && response1.getStatusLine().toString().equals("HTTP/1.1 200 OK")) {
						System.out.println("Updated");
						try {
							XMLParser parser = new XMLParser();
							HttpClient httpClient = new DefaultHttpClient();
							String myxml = "<GetTalkRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>TalkCommentsSelectByTalkId</GetAction><TalkId>"
									+ TextUtils.htmlEncode(String.valueOf(talkid)) + "</TalkId></GetTalkRequest>";

							HttpPost httpPost = new HttpPost(
									"https://www.talk-service.example/Services/TalkService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
							Log.i("WCFS", httpPost.getMethod() + " " + httpPost.getURI().getPath());
							StringEntity se = new StringEntity(myxml,HTTP.UTF_8);
							se.setContentType("text/xml");
							httpPost.setHeader("Content-Type","application/xml;charset=UTF-8");
							httpPost.setEntity(se);
							HttpResponse response = httpClient.execute(httpPost);
							Log.i("WCFS", response.getStatusLine().toString());
							String xml = EntityUtils.toString(response.getEntity());

							Document doc = parser.getDomElement(xml);
							Element e = doc.getDocumentElement();
							NodeList nl = e.getElementsByTagName("TalkCommentsListByTalkId");

							System.out.println(nl.getLength());
							for (int i = 0; i < nl.getLength(); i++) {
								NodeList n2 = nl.item(i).getChildNodes();
								System.out.println(n2.getLength());
								if (n2.getLength() == 0) {

								} else {
									// only comments after those already listed are added
									j=k;
									// Example: with k at 3 and the service now returning 4
									// children, only index 3 is added, and k becomes 4.
									for (; j < n2.getLength(); j++) {
										map = new HashMap<String, String>();
										Element e2 = (Element) n2.item(j);
										map.put(KEY_USERCOMMENTS, parser.getValue(e2, "Comments"));
										System.out.println("KEY_USERCOMMENTS "+ parser.getValue(e2, "Comments"));
										map.put(KEY_USERFIRESTNAME,parser.getValue(e2, "FirstName"));
										System.out.println("KEY_USERFIRESTNAME "+ parser.getValue(e2, "FirstName"));
										list.add(map);
									}
									k=j;
								}
							}

						} catch (Exception e) {
							System.out.println("Service error");
							e.printStackTrace();
						}

						// A new adapter over the same list replaces the old one, so the appended
						// rows are shown.
						CustomTalkAdapterinner adapter = new CustomTalkAdapterinner(TalkDetailsComment.this,list);
						lv.setAdapter(adapter);
						// k now equals the child count just read, so position k+1 lies past the
						// newest row.
						lv.setSelectionFromTop(k+1, 0);
						// The input box is cleared only after a successful post, so a failed
						// comment stays in it.
						commentercomment.setText("");
					} else {
						System.out.println("Not Updated");
						Toast.makeText(TalkDetailsComment.this, "Comment could not be posted", Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {
					// Failures outside the inner handlers are only printed; no toast is shown for
					// them.
					e.printStackTrace();
				}
			}
		});

	}

	/**
	 * Starts the 1800000 ms Waiter when the screen stops and no process of this app is in the
	 * foreground. If start throws, a new Waiter with the same timeout is started and stored in the
	 * field, so onRestart later interrupts the one that is running.
	 */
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
				Waiter waiter = new Waiter(1800000, this);
				waiter.start();
				this.waiter = waiter;
			}

		}
	}

	/**
	 * When the screen returns with the app in the foreground, the stored Waiter is interrupted.
	 */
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

	/**
	 * Walks the running processes and returns true as soon as one with this app's uid has
	 * IMPORTANCE_FOREGROUND; returns false when none does.
	 */
	private boolean isAppForground() {
		ActivityManager mActivityManager = (ActivityManager) this
				.getSystemService(ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> l = mActivityManager
				.getRunningAppProcesses();
		Iterator<RunningAppProcessInfo> i = l.iterator();
		while (i.hasNext()) {
			RunningAppProcessInfo info = (RunningAppProcessInfo) i.next();
			if (info.uid == this.getApplicationInfo().uid
					&& info.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}

}
