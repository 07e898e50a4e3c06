/*
 * Signs the user out after a YES/NO confirmation dialog. On YES it first deletes the app's data
 * directory apart from lib, then marks the user signed out. It next empties the order, promotion
 * and delivery state held in static fields and GlobalClass, and finally opens the home screen that
 * matches the saved Homesettings theme. The deletion helpers sit inside the YES listener, so they
 * run only after the user confirms.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import caltaDex.BusinessApp.UI2.ListViewWithoutIcon.ListViewWithoutIcon;
import caltaDex.BusinessApp.UI2.TileViewwithLogo.TileViewwithLogo;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm;

import java.io.File;

class IconColorBgSignOutClickListener
  implements View.OnClickListener
{
  final BusinessHomeIconColorBg.PlanetFragment fragment;
  
  IconColorBgSignOutClickListener(BusinessHomeIconColorBg.PlanetFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onClick(View view)
  {
    // The dialog is built on the fragment's activity, so the fragment must be attached when the
    // button is clicked.
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.fragment.getActivity());
    alertDialog.setTitle("Confirm Signout...");
    alertDialog.setMessage("Are you sure you want to Signout?");
    alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener()
    {
     public void onClick(DialogInterface dialog, int which) {
    	 
    	 // The wipe runs before the signinval write below, so that write is not removed by it.
    	 clearApplicationData();
         SharedPreferences preferences = fragment.getActivity().getSharedPreferences("Signindetails", Context.MODE_PRIVATE);
         SharedPreferences.Editor editor = preferences.edit();
         editor.putString("signinval", "false");
         editor.commit();
         // The order count, the FoodOrderAddtoMyOrder values and the selected items list are all
         // reset, so no order state carries over.
         BusinessHomeIconColorBg.count_value = 0;
         FoodOrderAddtoMyOrder food = new FoodOrderAddtoMyOrder();
         food.resetValues();

         FoodOrderingCategeryItemDetails.selectedvalues1.clear();

         GlobalClass.getInstance();
         // Every promotion, fee, discount and delivery-zone value is set to null, except the promo
         // count, which is set to 0.
         GlobalClass.setPromoFee(null);
         GlobalClass.setPromotionCode(null);
         GlobalClass.setConvenienceFeePercentage(null);
         GlobalClass.setTransactionFee(null);
         GlobalClass.setDiscountAmount(null);
         GlobalClass.setPromotionType(null);
         GlobalClass.setDiscountType(null);
         GlobalClass.setDiscountAmount(null);
         GlobalClass.setUserFirstorder(null);
         GlobalClass.setDiscountAmountValue(null);
         GlobalClass.setPromocount(0);
         GlobalClass.setDeliveryzoneCount(null);
         GlobalClass.setDeliveryZoneFee(null);
         GlobalClass.setDeliveryZoneTime(null);
         GlobalClass.setDeliveryZoneMinimumOrder(null);
         GlobalClass.setDeliveryZoneAddressLine1(null);
         GlobalClass.setDeliveryZoneAddressCity(null);
         GlobalClass.setDeliveryZoneAddressState(null);
         GlobalClass.setDeliveryZoneAddressZip(null);
         GlobalClass.setDeliveryZoneAddressId(null);
         GlobalClass.setDeliveryZoneCertainAmount(null);
         GlobalClass.setPromotionCodeName(null);
         GlobalClass.setMileageFeeRadius(null);
         GlobalClass.setMileageCharge(null);

         SharedPreferences Homesettings = fragment.getActivity().getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
         // Missing keys read as empty strings, and an empty IconsEnable sends control to the
         // BusinessHomeList branch below.
         String IconsEnable = Homesettings.getString("IconsEnable", "");
         String ThemeStyle = Homesettings.getString("ThemeStyle", "");

         if (IconsEnable.equalsIgnoreCase("true")) {

             // Some themes are matched ignoring case and others exactly: "iconview" opens the icon
             // screen, but "tileviewwithlogo" does not match TileViewwithLogo.
             if (ThemeStyle.equalsIgnoreCase("IconView")) {
                 Intent in = new Intent(fragment.getActivity(), BusinessHomeIconColorBg.class);
                 fragment.startActivity(in);
             } else if (ThemeStyle.equals("TileviewwithLogoandbigbutton")) {
                 Intent in = new Intent(fragment.getActivity(), TileviewwithLogoandbigbutton.class);
                 fragment.startActivity(in);
             } else if (ThemeStyle.equals("TileviewwithLogoandbigbuttonforBurgerEm")) {
                 Intent in = new Intent(fragment.getActivity(), TileviewwithLogoandbigbuttonforBurgerEm.class);
                 fragment.startActivity(in);
             } else {
                 // ListViewWithoutIcon and ListViewWithoutLogo both reach the ListViewWithoutIcon
                 // screen through the else branch.
                 if (!ThemeStyle.equals("ListViewWithoutIcon") && !ThemeStyle.equals("ListViewWithoutLogo")) {
                     if (ThemeStyle.equals("TileViewwithLogo")) {
                         Intent in = new Intent(fragment.getActivity(), TileViewwithLogo.class);
                         fragment.startActivity(in);
                     } else if (ThemeStyle.equalsIgnoreCase("ListView")) {
                         Intent in = new Intent(fragment.getActivity(), BusinessHomeListColorBg.class);
                         fragment.startActivity(in);
                     } else if (ThemeStyle.equalsIgnoreCase("TileView")) {
                         Intent in = new Intent(fragment.getActivity(), BusinessHomeTileColorBg.class);
                         fragment.startActivity(in);
                     } else if (ThemeStyle.equalsIgnoreCase("Scroll X") || ThemeStyle.equalsIgnoreCase("Scroll XLower")) {
                         Intent in = new Intent(fragment.getActivity(), BusinessHomeHorizontalLower.class);
                         fragment.startActivity(in);
                     } else if (ThemeStyle.equalsIgnoreCase("Manorama")) {
                         Intent in = new Intent(fragment.getActivity(), SingleLocation.class);
                         fragment.startActivity(in);
                     }

                 } else {

                     Intent in = new Intent(fragment.getActivity(), ListViewWithoutIcon.class);
                     fragment.startActivity(in);

                 }

             }

         } else {

             // With icons not enabled, the destination is always BusinessHomeList.
             Intent in = new Intent(fragment.getActivity(),BusinessHomeList.class);
             fragment.startActivity(in);

         }
       }
		// Deletes everything in the app's data directory except the native "lib" folder.
		private void clearApplicationData() {
			// The parent of the cache directory is the app's private data directory.
			File cache = fragment.getActivity().getCacheDir();
			File appDir = new File(cache.getParent());
			if (appDir.exists()) {
				// Only the top-level entry named lib is spared. Every other file or folder goes to
				// deleteDir and is logged whether or not the delete succeeded.
				String[] children = appDir.list();
				for (String s : children) {
					if (!s.equals("lib")) {
						deleteDir(new File(appDir, s));
						Log.i("TAG", "**** File /data/data/APP_PACKAGE/" + s
								+ " DELETED ****");
					}
				}
			}
		}
		
		 // Deletes depth first, removing children before their folder, because File.delete only
		 // removes an empty directory. It returns false at the first child that cannot be removed,
		 // leaving the remaining siblings and the parent in place.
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
		        // A plain file skips the loop and is deleted directly; the result tells the caller
		        // whether this entry is gone.
		        return dir.delete();
		    }
     });
    // NO dismisses the dialog without touching any data.
    alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener()
    {
     public void onClick(DialogInterface dialog, int which)
     {
       dialog.cancel();
     }
    });
    alertDialog.show();
  }
}
