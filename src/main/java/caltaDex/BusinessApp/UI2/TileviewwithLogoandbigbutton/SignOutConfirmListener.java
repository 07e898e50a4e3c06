/*
 * Runs after the user confirms sign-out. It deletes the app's data directory, stores the
 * signed-out flag, and clears order, promotion and delivery-zone values held in static and
 * singleton state. It then opens a home screen chosen from the saved theme settings. The fragment
 * is reached through the SignOutClickListener passed in, so its getActivity() must be non-null
 * when the dialog button is pressed.
 */
package caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton;

import android.content.Context;
import static caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton.count_value;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeHorizontalLower;
import caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeIconColorBg;
import caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeList;
import caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeListColorBg;
import caltaDex.BusinessApp.UI.TheTemptedPalate.BusinessHomeTileColorBg;
import caltaDex.BusinessApp.UI.TheTemptedPalate.FoodOrderAddtoMyOrder;
import caltaDex.BusinessApp.UI.TheTemptedPalate.FoodOrderingCategeryItemDetails;
import caltaDex.BusinessApp.UI.TheTemptedPalate.GlobalClass;
import caltaDex.BusinessApp.UI.TheTemptedPalate.SingleLocation;
import caltaDex.BusinessApp.UI2.ListViewWithoutIcon.ListViewWithoutIcon;
import caltaDex.BusinessApp.UI2.TileViewwithLogo.TileViewwithLogo;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm;

import java.io.File;

class SignOutConfirmListener implements DialogInterface.OnClickListener {

final SignOutClickListener signOutListener ;
	
	SignOutConfirmListener(
			SignOutClickListener signOutListener)
	{
		 this.signOutListener = signOutListener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {

		// Deletion runs before the preference write below, so the "signinval" value committed
		// afterwards is not removed along with the other files.
		clearApplicationData();
		
		// Changing Signin details
	     
	     SharedPreferences settings = signOutListener.planetFragment.getActivity().getSharedPreferences("Signindetails", Context.MODE_PRIVATE);
		 SharedPreferences.Editor  editor = settings.edit();
		     
		    // The flag is stored as the string "false", not a boolean, so readers must compare
		    // strings. commit() writes synchronously, before navigation starts.
		    editor.putString("signinval","false");
			editor.commit();
			// count_value is a shared static on TileviewwithLogoandbigbutton. It is zeroed here
			// together with the order values and selected items reset below.
			count_value=0;
			FoodOrderAddtoMyOrder empty = new FoodOrderAddtoMyOrder();
			empty.resetValues();
			
			// selectedvalues1 is a static collection, so clearing it here empties it for every
			// screen that reads it.
			FoodOrderingCategeryItemDetails.selectedvalues1.clear();
			 
			 // GlobalClass is a singleton, so the nulls set below are seen by every later reader.
			 // Code that calls these getters after sign-out must handle null, except for the promo
			 // count, which is set to 0.
			 GlobalClass gc = GlobalClass.getInstance();
				
				gc.setPromoFee(null);
				gc.setPromotionCode(null);
				gc.setConvenienceFeePercentage(null);
				gc.setTransactionFee(null);
				gc.setDiscountAmount(null);
				gc.setPromotionType(null);
				gc.setDiscountType(null);
				gc.setDiscountAmount(null);
				gc.setUserFirstorder(null);
				gc.setDiscountAmountValue(null);
				
				
				gc.setPromocount(0);
				gc.setDeliveryzoneCount(null);
				gc.setDeliveryZoneFee(null);
				gc.setDeliveryZoneTime(null);
				gc.setDeliveryZoneMinimumOrder(null);
				gc.setDeliveryZoneAddressLine1(null);
				gc.setDeliveryZoneAddressCity(null);
				gc.setDeliveryZoneAddressState(null);
				gc.setDeliveryZoneAddressZip(null);
				gc.setDeliveryZoneAddressId(null);
				gc.setDeliveryZoneCertainAmount(null);
				gc.setPromotionCodeName(null);
				
				gc.setMileageFeeRadius(null);
				gc.setMileageCharge(null);
				
				// Both settings default to "" when missing. That matches no theme branch, and
				// because IconsEnable is then not "true", the user is sent to BusinessHomeList.
				SharedPreferences homealernatepref = signOutListener.planetFragment.getActivity().getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
				String  iconstatus = homealernatepref.getString("IconsEnable", "");
				String   display_type = homealernatepref.getString("ThemeStyle", "");
				
				// With IconsEnable equal to "true" (case ignored), ThemeStyle picks the target. A
				// ThemeStyle matching no branch starts no activity, so the user stays on the
				// current screen.
				if(iconstatus.equalsIgnoreCase("true")) {
					
					if(display_type.equalsIgnoreCase("IconView")) {
						// Icon view Color background
		       			
		       			Intent in = new Intent(signOutListener.planetFragment.getActivity(), BusinessHomeIconColorBg.class);
		       			signOutListener.planetFragment.startActivity(in);
		       		}
		       		
		       		else if(display_type.equals("TileviewwithLogoandbigbutton")){
		       			// This branch and the TileviewwithLogoandbigbuttonforBurgerEm,
		       			// ListViewWithoutIcon and TileViewwithLogo branches use case-sensitive
		       			// equals. IconView, ListView, TileView, Scroll X and Manorama use
		       			// equalsIgnoreCase, so only the former need exact casing.
		       			Intent in = new Intent(signOutListener.planetFragment.getActivity(), TileviewwithLogoandbigbutton.class);
		       			signOutListener.planetFragment.startActivity(in);
		       		}
						else if(display_type.equals("TileviewwithLogoandbigbuttonforBurgerEm")){

							Intent in = new Intent(signOutListener.planetFragment.getActivity(), TileviewwithLogoandbigbuttonforBurgerEm.class);
							signOutListener.planetFragment.startActivity(in);
						}
		       		else if(display_type.equals("ListViewWithoutIcon") || display_type.equals("ListViewWithoutLogo")){
		       			
		       			// The two style names ListViewWithoutIcon and ListViewWithoutLogo both
		       			// open ListViewWithoutIcon.
		       			Intent in = new Intent(signOutListener.planetFragment.getActivity(), ListViewWithoutIcon.class);
		       			signOutListener.planetFragment.startActivity(in);
		       		}
		       		else if(display_type.equals("TileViewwithLogo")){

		       			Intent in = new Intent(signOutListener.planetFragment.getActivity(), TileViewwithLogo.class);
		       			signOutListener.planetFragment.startActivity(in);
		       		}
		       		else if(display_type.equalsIgnoreCase("ListView")) {
		       			// List view Color background
		       			
		       			Intent in = new Intent(signOutListener.planetFragment.getActivity(), BusinessHomeListColorBg.class);
		       			signOutListener.planetFragment.startActivity(in);
		       		}
		       		else if(display_type.equalsIgnoreCase("TileView")) {
		       			// Tile view Color background
		       			
		       			Intent in = new Intent(signOutListener.planetFragment.getActivity(), BusinessHomeTileColorBg.class);
		       			signOutListener.planetFragment.startActivity(in);
		       		}
		       		else if(display_type.equalsIgnoreCase("Scroll X") || display_type.equalsIgnoreCase("Scroll XLower")) {
		       			// Horizontal view Color background
		       			
		       			Intent in = new Intent(signOutListener.planetFragment.getActivity(), BusinessHomeHorizontalLower.class);
		       			// "Scroll X" and "Scroll XLower" share the same horizontal home screen.
		       			signOutListener.planetFragment.startActivity(in);
		       		}
		       		else if(display_type.equalsIgnoreCase("Manorama")) {
		       		
		       			Intent in = new Intent(signOutListener.planetFragment.getActivity(),SingleLocation.class);
		       			signOutListener.planetFragment.startActivity(in);
		       		
		       		}
					
					
					
				}else{
					// Any IconsEnable value other than "true", including the empty default, ends
					// here regardless of ThemeStyle.
					Intent in = new Intent(signOutListener.planetFragment.getActivity(),BusinessHomeList.class);
					signOutListener.planetFragment.startActivity(in);
				}
		
	}
	// Deletes everything in the app data directory except "lib"
	private void clearApplicationData() {
	    // Requires the fragment to still be attached, since getActivity() supplies the cache
	    // directory.
	    File cacheDirectory = signOutListener.planetFragment.getActivity().getCacheDir();
	    // The parent of the cache directory is taken as the app's data directory. As a result,
	    // cache itself and every sibling of it are deleted.
	    File applicationDirectory = new File(cacheDirectory.getParent());
	    if (applicationDirectory.exists()) {
	        // list() returns null if the directory cannot be read, and the loop below has no guard
	        // for that case.
	        String[] fileNames = applicationDirectory.list();
	        for (String fileName : fileNames) {
	            // Only an entry named exactly "lib" is kept. deleteDir's result is ignored, so an
	            // entry that fails to delete is still logged as deleted.
	            if (!fileName.equals("lib")) {
	                deleteDir(new File(applicationDirectory, fileName));
	                Log.i("TAG", "**** File /data/data/APP_PACKAGE/" + fileName + " DELETED ****");
	            }
	        }
	    }
	}

	/**
	 * Deletes depth-first, removing each child before its directory because File.delete() fails on
	 * a non-empty directory. For example, with cache/a/b.txt it deletes b.txt, then a, then cache.
	 * It returns false at the first child that cannot be deleted, leaving that directory and its
	 * remaining children in place. A plain file skips the loop and is deleted directly.
	 */
	public boolean deleteDir(File dir) {
	    if (dir != null && dir.isDirectory()) {
	        String[] children = dir.list();
	        for (int i = 0; i < children.length; i++) {
	            boolean success = deleteDir(new File(dir, children[i]));
	            if (!success) {
	                return false;
	            }
	        }
	    }
	    return dir.delete();
	}

}
