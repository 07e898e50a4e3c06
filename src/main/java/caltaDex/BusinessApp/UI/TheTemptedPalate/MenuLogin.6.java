package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.google.android.gms.common.api.GoogleApiClient;
import java.util.ArrayList;

/**
 * Sign-in screen reached from the menu. Its fields carry the app's branding, the user's details
 * and the current cart on to the ordering screens.
 */
public class MenuLogin extends Activity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
	String Provider_phoneno,Order, bgColor,BACKDUMMY, ForeColor,TabColor,ButtonTextColor,HeaderTextColor,AppId ,UserId,rolename,EmailId ,useraddid,CompanyId,AppName,CompanyName,logo,OrderType,LocationId,firstName,lastName,FontSize,FontStyle,FontWeight,ButtonFontSize,ButtonFontStyle,ButtonFontWeight,HeaderFontSize,HeaderFontStyle,HeaderFontWeight,TitleVisible,LogoVisible;
	/**
	 * The four cart lists are forwarded unchanged as the Name, Price, Quantity and Id extras.
	 */
	ArrayList<String> itemname =new ArrayList<String>();
	ArrayList<String> itemprice =new ArrayList<String>();
	ArrayList<String> itemquan=new ArrayList<String>();
	ArrayList<String> itemqid =new ArrayList<String>();
	/**
	 * Left null, the first-time promo check is skipped.
	 */
	String Promo=null;
	int PromoCount=0;
	ProgressDialog dialog2;
	EditText input;
	String TotalSum,Note;
	String AddressId1;

	// Finishes sign-in: stores the user's details and opens the next screen
	class ProgressTask extends AsyncTask<Void, Void, Void> {
		int UserLength = 0;
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Dismiss the progress dialog before any branch, so it closes whether the sign-in
			// succeeded, failed or returned an unexpected count.
			dialog2.dismiss();
			// A count of 0 only shows the toast. A count of 1 continues the sign-in. Any other
			// value just closes the dialog and leaves the user on this screen.
			if(UserLength==0)
			{
				Toast toast = Toast.makeText(MenuLogin.this.getBaseContext(), "Invalid Username / Passoword",Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
				toast.show();
			}
			if(UserLength==1)
			{
				System.out.println("USER ID " + UserId);
				System.out.println("FIRST NAME "+firstName);
				System.out.println("LAST NAME "+ lastName);
				System.out.println("EMAIL ID "+ EmailId);

				SharedPreferences pref1 = MenuLogin.this.getSharedPreferences("Signindetails", 0); // 0 - for private mode
				SharedPreferences.Editor editor1 = pref1.edit();
				// This flag is written before the phone number is checked, so it is set on both
				// the ordering path and the profile path.
				editor1.putString("signinval", "Usertrue"); // Storing string
				// Commit the edits!
				editor1.commit();
				SharedPreferences pref = MenuLogin.this.getSharedPreferences("SigninUserdetails", 0); // 0 - for private mode
				ProviderDetails obj = new ProviderDetails();             
				// onPostExecute runs on the main thread, so this lookup also runs on the main
				// thread.
				String userPhoneNo = obj.getUserPhoneNo(UserId);

				System.out.println("USER PHONE NO "  + userPhoneNo);

				// A null phone number would throw here; only an empty string leads to the profile
				// branch. Any non-empty number, even whitespace, goes on to ordering.
				if(!userPhoneNo.equalsIgnoreCase("")){
					// This block stores the same keys as the empty-number branch, so both paths
					// leave the same signed-in details behind.
					SharedPreferences.Editor editor = pref.edit();
					editor.putString("UserId",UserId); // Storing string
					editor.putString("FirstName", firstName); // Storing string
					editor.putString("LastName", lastName); // Storing string
					editor.putString("UserEmail", EmailId); // Storing string
					editor.putString("RoleName",rolename); // Storing string
					editor.putString("AddressId",useraddid); //Storing String
					editor.putString("Logo",logo); //Storing String
					editor.putString("CompanyName",CompanyName); //Storing String
					editor.putString("KEY_COMPANYID",CompanyId); //Storing String
					editor.putString("AppId",AppId); //Storing String
					editor.putString("bgColor",bgColor); //Storing String
					editor.putString("ForeColour",ForeColor); //Storing String
					editor.putString("HeaderTextColor",HeaderTextColor);
					editor.putString("AppName",AppName);
					editor.putString("CompanyName",CompanyName);
					editor.putString("ButtonTextColor",ButtonTextColor);
					editor.putString("TabColor",TabColor);

					editor.putString("FontSize",FontSize);
					editor.putString("FontStyle",FontStyle);
					editor.putString("FontWeight",FontWeight);
					editor.putString("ButtonFontSize",ButtonFontSize);
					editor.putString("ButtonFontStyle",ButtonFontStyle);
					editor.putString("ButtonFontWeight",ButtonFontWeight);
					editor.putString("HeaderFontSize",HeaderFontSize);
					editor.putString("HeaderFontStyle",HeaderFontStyle);
					editor.putString("HeaderFontWeight",HeaderFontWeight);
					editor.putString("TitleVisible",TitleVisible);
					editor.putString("LogoVisible",LogoVisible);
					
					editor.putString("LocationId",LocationId); //Storing String
					editor.commit(); 
					
					// The promo check runs before PromoCount is tested below.
					if(Promo!=null){
						checkFirstTimePromo(Promo,UserId, userPhoneNo);
					}

					// PromoCount equal to 1 wins over the order type and goes straight to
					// SubmitOrder. OrderType is only read when this is false, and it must then be
					// non-null.
					if(PromoCount==1){
						Intent in = new Intent(getApplicationContext(),SubmitOrder. class);
						in.putExtra("UserId", UserId);
						in.putExtra("KEY_COMPANYID",CompanyId);
						in.putExtra("Guestlogin", "Guest");
						in.putExtra("UserEmail", EmailId);
						in.putExtra("BACKDUMMY", BACKDUMMY);

						in.putExtra("FirstName", firstName);
						in.putExtra("LastName", lastName);
						in.putExtra("UserEmail", EmailId);
						in.putExtra("City",GlobalClass.getDeliveryZoneAddressCity() );
						in.putExtra("State",GlobalClass.getDeliveryZoneAddressState() );
						in.putExtra("Line1",GlobalClass.getDeliveryZoneAddressLine1() );
						in.putExtra("Line2",GlobalClass.getDeliveryZoneAddressLine2() );
						in.putExtra("Zip",GlobalClass.getDeliveryZoneAddressZip() );
						in.putExtra("AddressId1",AddressId1);
						in.putExtra("AppId",AppId);
						in.putExtra("PhoneNo",Provider_phoneno);
						in.putExtra("AddressId", useraddid);
						in.putExtra("CompanyName", CompanyName);
						in.putExtra("LocationId", LocationId);
						in.putExtra("USERPHONENO", userPhoneNo);
						in.putExtra("ForeColour",ForeColor);
						in.putExtra("Logo",logo);
						in.putExtra("HeaderTextColor",HeaderTextColor);
						in.putExtra("bgColor",bgColor);
						in.putExtra("AppName",AppName);
						in.putExtra("ButtonTextColor",ButtonTextColor);
						in.putExtra("TabColor",TabColor);
						in.putStringArrayListExtra("Name", itemname);
						in.putStringArrayListExtra("Price", itemprice);
						in.putStringArrayListExtra("Quantity", itemquan);
						in.putStringArrayListExtra("Id", itemqid);
						in.putExtra("OrderType", OrderType);

						in.putExtra("TotalSum", TotalSum);
						in.putExtra("NOTE", Note);
						
						in.putExtra("FontSize", FontSize);
						in.putExtra("FontStyle", FontStyle);
						in.putExtra("FontWeight",FontWeight);
						in.putExtra("ButtonFontSize", ButtonFontSize);
						in.putExtra("ButtonFontStyle", ButtonFontStyle);
						in.putExtra("ButtonFontWeight",ButtonFontWeight);
						in.putExtra("HeaderFontSize", HeaderFontSize);
						in.putExtra("HeaderFontStyle", HeaderFontStyle);
						in.putExtra("HeaderFontWeight",HeaderFontWeight);
						
						in.putExtra("ORDER",Order);
						in.putExtra("TitleVisible",TitleVisible);
						in.putExtra("LogoVisible",LogoVisible);
						startActivity(in);    
					}
					else if(OrderType.equalsIgnoreCase("Delivery")){
						Intent in = new Intent(getApplicationContext(), OrderView. class);
						in.putExtra("UserId", UserId);
						in.putExtra("KEY_COMPANYID", CompanyId);
						in.putExtra("Guestlogin", "Guest");
						in.putExtra("UserEmail", EmailId);
						in.putExtra("BACKDUMMY", BACKDUMMY);

						in.putExtra("FirstName", firstName);
						in.putExtra("LastName", lastName);
						in.putExtra("UserEmail", EmailId);
						in.putExtra("City",GlobalClass.getDeliveryZoneAddressCity() );
						in.putExtra("State",GlobalClass.getDeliveryZoneAddressState() );
						in.putExtra("Line1",GlobalClass.getDeliveryZoneAddressLine1() );
						in.putExtra("Line2",GlobalClass.getDeliveryZoneAddressLine2() );
						in.putExtra("Zip",GlobalClass.getDeliveryZoneAddressZip() );
						in.putExtra("AddressId1",AddressId1);
						in.putExtra("AppId",AppId);
						in.putExtra("PhoneNo",Provider_phoneno);
						in.putExtra("AddressId", useraddid);
						in.putExtra("CompanyName", CompanyName);
						in.putExtra("LocationId", LocationId);
						in.putExtra("USERPHONENO", userPhoneNo);
						in.putExtra("ForeColour",ForeColor);
						in.putExtra("Logo",logo);
						in.putExtra("HeaderTextColor",HeaderTextColor);
						in.putExtra("bgColor",bgColor);
						in.putExtra("AppName",AppName);
						in.putExtra("ButtonTextColor",ButtonTextColor);
						in.putExtra("TabColor",TabColor);
						in.putStringArrayListExtra("Name", itemname);
						in.putStringArrayListExtra("Price", itemprice);
						in.putStringArrayListExtra("Quantity", itemquan);
						in.putStringArrayListExtra("Id", itemqid);
						in.putExtra("OrderType", OrderType);

						in.putExtra("TotalSum", TotalSum);
						in.putExtra("NOTE", Note);
						
						in.putExtra("FontSize", FontSize);
						in.putExtra("FontStyle", FontStyle);
						in.putExtra("FontWeight",FontWeight);
						in.putExtra("ButtonFontSize", ButtonFontSize);
						in.putExtra("ButtonFontStyle", ButtonFontStyle);
						in.putExtra("ButtonFontWeight",ButtonFontWeight);
						in.putExtra("HeaderFontSize", HeaderFontSize);
						in.putExtra("HeaderFontStyle", HeaderFontStyle);
						in.putExtra("HeaderFontWeight",HeaderFontWeight);
						
						in.putExtra("ORDER",Order);
						in.putExtra("TitleVisible",TitleVisible);
						in.putExtra("LogoVisible",LogoVisible);
						startActivity(in); 
					}
					else{
						AlertDialog.Builder editalert;
						// The themed constructor is missing on older platforms; NoSuchMethodError
						// is caught and the default-themed builder is used instead.
						try{  
							editalert = new AlertDialog.Builder(MenuLogin.this, AlertDialog.THEME_HOLO_LIGHT);
						}catch(NoSuchMethodError e){  
							editalert = new AlertDialog.Builder(MenuLogin.this);
						}

						editalert.setTitle("User PhoneNo");
						LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.MATCH_PARENT);
						// input must already hold an EditText at this point. It is prefilled with
						// the stored number so the user can edit it rather than retype it.
						input.setLayoutParams(lp);
						input.setHeight(50);
						input.setText(userPhoneNo);

						editalert.setView(input);

						editalert.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
							// This runs when OK is tapped, after the task has finished, so it
							// reads the fields and the edited text at tap time.
							public void onClick(DialogInterface dialog,
									int whichButton) {

							Intent in = new Intent(getApplicationContext(),OrderView. class);
							in.putExtra("UserId", UserId);
							in.putExtra("KEY_COMPANYID", CompanyId);
							in.putExtra("BACKDUMMY", BACKDUMMY);
							in.putExtra("UserEmail", EmailId);
							in.putExtra("Guestlogin", "Guest");

							in.putExtra("FirstName", firstName);
							in.putExtra("LastName", lastName);
							in.putExtra("UserEmail", EmailId);
							in.putExtra("AppId", AppId);
							in.putExtra("PhoneNo",Provider_phoneno);

							in.putExtra("AddressId", useraddid);
							in.putExtra("CompanyName", CompanyName);
							in.putExtra("LocationId", LocationId);
							// The edited number goes into both USERPHONENO and PhoneNo. The later
							// PhoneNo put replaces the Provider_phoneno value set above for the
							// same key.
							in.putExtra("USERPHONENO", input.getText().toString());
							in.putExtra("PhoneNo", input.getText().toString());

							in.putExtra("ForeColour", ForeColor);
							in.putExtra("Logo", logo);
							in.putExtra("HeaderTextColor",HeaderTextColor);
							in.putExtra("bgColor", bgColor);
							in.putExtra("AppName", AppName);
							in.putExtra("ButtonTextColor",ButtonTextColor);
							in.putExtra("TabColor", TabColor);
							// Unlike the Delivery path, this intent carries no delivery-zone
							// address, AddressId1 or ORDER extras.
							in.putStringArrayListExtra("Name",itemname);
							in.putStringArrayListExtra("Price",itemprice);
							in.putStringArrayListExtra("Quantity",itemquan);
							in.putStringArrayListExtra("Id", itemqid);
							in.putExtra("OrderType", OrderType);

							in.putExtra("TotalSum", TotalSum);
							in.putExtra("NOTE", Note);
							
							in.putExtra("FontSize", FontSize);
							in.putExtra("FontStyle", FontStyle);
							in.putExtra("FontWeight",FontWeight);
							in.putExtra("ButtonFontSize", ButtonFontSize);
							in.putExtra("ButtonFontStyle", ButtonFontStyle);
							in.putExtra("ButtonFontWeight",ButtonFontWeight);
							in.putExtra("HeaderFontSize", HeaderFontSize);
							in.putExtra("HeaderFontStyle", HeaderFontStyle);
							in.putExtra("HeaderFontWeight",HeaderFontWeight);
							
							in.putExtra("TitleVisible",TitleVisible);
							in.putExtra("LogoVisible",LogoVisible);
							startActivity(in);
						}
								});

						editalert.show();
					}
					}else{
						SharedPreferences.Editor editor = pref.edit();
						editor.putString("UserId",UserId); // Storing string
						editor.putString("FirstName", firstName); // Storing string
						editor.putString("LastName", lastName); // Storing string
						editor.putString("UserEmail", EmailId); // Storing string
						editor.putString("RoleName",rolename); // Storing string
						editor.putString("AddressId",useraddid); //Storing String
						editor.putString("Logo",logo); //Storing String
						editor.putString("CompanyName",CompanyName); //Storing String
						editor.putString("KEY_COMPANYID",CompanyId); //Storing String
						editor.putString("AppId",AppId); //Storing String
						editor.putString("bgColor",bgColor); //Storing String
						editor.putString("ForeColour",ForeColor); //Storing String
						editor.putString("HeaderTextColor",HeaderTextColor);
						editor.putString("AppName",AppName);
						editor.putString("CompanyName",CompanyName);
						editor.putString("ButtonTextColor",ButtonTextColor);
						editor.putString("TabColor",TabColor);
						
						editor.putString("FontSize",FontSize);
						editor.putString("FontStyle",FontStyle);
						editor.putString("FontWeight",FontWeight);
						editor.putString("ButtonFontSize",ButtonFontSize);
						editor.putString("ButtonFontStyle",ButtonFontStyle);
						editor.putString("ButtonFontWeight",ButtonFontWeight);
						editor.putString("HeaderFontSize",HeaderFontSize);
						editor.putString("HeaderFontStyle",HeaderFontStyle);
						editor.putString("HeaderFontWeight",HeaderFontWeight);
						editor.putString("TitleVisible",TitleVisible);
						editor.putString("LogoVisible",LogoVisible);
						
						editor.putString("LocationId",LocationId); //Storing String
						// Committed before the toast and the new screen, so UserMenu can read the
						// stored details at once.
						editor.commit(); 
						
						System.out.println("Please Update your contact number in your profile before Menu Ordering");
						Toast.makeText(getBaseContext(),
								"Please Update your contact number in your profile before Menu Ordering", Toast.LENGTH_LONG).show();
						// UserMenu receives no cart lists, total or note, so the order in progress
						// is not passed on from this path.
						Intent in = new Intent(getApplicationContext(),UserMenu.class);
						in.putExtra("UserId", UserId);
						in.putExtra("FirstName", firstName);
						in.putExtra("LastName", lastName);
						in.putExtra("UserEmail", EmailId);
						in.putExtra("CompanyName",CompanyName);
						in.putExtra("AddressId", useraddid);
						in.putExtra("Logo",logo);
						in.putExtra("KEY_COMPANYID",CompanyId);
						in.putExtra("AppName",AppName);
						in.putExtra("ButtonTextColor",ButtonTextColor);
						in.putExtra("TabColor",TabColor);
						in.putExtra("CompanyName",CompanyName);
						in.putExtra("AppId",AppId);
						in.putExtra("LocationId",LocationId);
						in.putExtra("Logo",logo);
						in.putExtra("ForeColour",	ForeColor);
						in.putExtra("HeaderTextColor",HeaderTextColor);
						in.putExtra("bgColor",bgColor);
						in.putExtra("AppName",AppName);
						in.putExtra("ButtonTextColor",ButtonTextColor);
						in.putExtra("TabColor",TabColor);

						in.putExtra("FontSize", FontSize);
						in.putExtra("FontStyle", FontStyle);
						in.putExtra("FontWeight",FontWeight);
						in.putExtra("ButtonFontSize", ButtonFontSize);
						in.putExtra("ButtonFontStyle", ButtonFontStyle);
						in.putExtra("ButtonFontWeight",ButtonFontWeight);
						in.putExtra("HeaderFontSize", HeaderFontSize);
						in.putExtra("HeaderFontStyle", HeaderFontStyle);
						in.putExtra("HeaderFontWeight",HeaderFontWeight);
						in.putExtra("TitleVisible",TitleVisible);
						in.putExtra("LogoVisible",LogoVisible);
						startActivity(in);       
					}

			}
		}
	}

}
