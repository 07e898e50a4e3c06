/*
 * Carries out sign-out once the user confirms, in a fixed order. It deletes the entries of the
 * app's private data directory, then marks the user signed out in the Signindetails preferences.
 * Next it resets order state and the checkout values held in GlobalClass. Last, it opens the home
 * screen that the Homesettings preferences select. It reaches the activity only through the click
 * listener's fragment, so it must run while that fragment is attached, because getActivity returns
 * null otherwise.
 */
package caltaDex.BusinessApp.UI.TheTemptedPalate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import caltaDex.BusinessApp.UI2.ListViewWithoutIcon.ListViewWithoutIcon;
import caltaDex.BusinessApp.UI2.TileViewwithLogo.TileViewwithLogo;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm;

import java.io.File;

class TileColorBgSignOutConfirmListener implements DialogInterface.OnClickListener {
    final TileColorBgSignOutClickListener signOutListener;

    TileColorBgSignOutConfirmListener(TileColorBgSignOutClickListener signOutListener) {
        super();
        this.signOutListener = signOutListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Runs first, so every preference write and read below happens after the data directory
        // has been emptied.
        clearApplicationData();

        SharedPreferences settings = signOutListener.fragment.getActivity().getSharedPreferences("Signindetails", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // The flag is stored as the String "false", not a boolean, so it has to be read back with
        // getString.
        editor.putString("signinval", "false");

        // Commit the edits!
        editor.commit();

        // A new instance is made just to call resetValues, and it is not kept afterwards.
        FoodOrderAddtoMyOrder addtoMyOrder = new FoodOrderAddtoMyOrder();
        addtoMyOrder.resetValues();

        // selectedvalues1 is a static collection, so clearing it here means the next session
        // starts with it empty.
        FoodOrderingCategeryItemDetails.selectedvalues1.clear();


        ////////////////////////////////////////Clearing old user global values after signout//////////////////////////////////////////
        GlobalClass.getInstance();
        // The getInstance result above is discarded, and these setters are called on the class.
        // Promotion, discount, fee, mileage and delivery-zone values are set to null, while the
        // promotion count is set to 0 instead.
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


        // count_value is a static on BusinessHomeTileColorBg and goes back to 0.
        BusinessHomeTileColorBg.count_value = 0;

        // Both keys default to "", so a missing IconsEnable fails the "true" test and takes the
        // BusinessHomeList branch.
        SharedPreferences homeSettings = signOutListener.fragment.getActivity().getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
        String IconsEnable = homeSettings.getString("IconsEnable", "");
        String ThemeStyle = homeSettings.getString("ThemeStyle", "");
        // Example: IconsEnable "TRUE" with ThemeStyle "tileview" matches case-insensitively and
        // opens BusinessHomeTileColorBg. With "tileviewwithlogo", no screen opens at all, because
        // the TileViewwithLogo test uses case-sensitive equals and none of the other tests match.
        if (IconsEnable.equalsIgnoreCase("true")) {
            if (ThemeStyle.equalsIgnoreCase("IconView")) {
                Intent in = new Intent(signOutListener.fragment.getActivity(), BusinessHomeIconColorBg.class);
                signOutListener.fragment.startActivity(in);
            } else if (ThemeStyle.equals("TileviewwithLogoandbigbutton")) {
                Intent in = new Intent(signOutListener.fragment.getActivity(), TileviewwithLogoandbigbutton.class);
                signOutListener.fragment.startActivity(in);
            } else if (ThemeStyle.equals("TileviewwithLogoandbigbuttonforBurgerEm")) {
                Intent in = new Intent(signOutListener.fragment.getActivity(), TileviewwithLogoandbigbuttonforBurgerEm.class);
                signOutListener.fragment.startActivity(in);
            } else if (ThemeStyle.equals("ListViewWithoutIcon") || ThemeStyle.equals("ListViewWithoutLogo")) {
                Intent in = new Intent(signOutListener.fragment.getActivity(), ListViewWithoutIcon.class);
                signOutListener.fragment.startActivity(in);
            } else if (ThemeStyle.equals("TileViewwithLogo")) {
                Intent in = new Intent(signOutListener.fragment.getActivity(), TileViewwithLogo.class);
                signOutListener.fragment.startActivity(in);
            } else if (ThemeStyle.equalsIgnoreCase("ListView")) {
                Intent in = new Intent(signOutListener.fragment.getActivity(), BusinessHomeListColorBg.class);
                signOutListener.fragment.startActivity(in);
            } else if (ThemeStyle.equalsIgnoreCase("TileView")) {
                Intent in = new Intent(signOutListener.fragment.getActivity(), BusinessHomeTileColorBg.class);
                signOutListener.fragment.startActivity(in);
            } else if (ThemeStyle.equalsIgnoreCase("Scroll X") || ThemeStyle.equalsIgnoreCase("Scroll XLower")) {
                Intent in = new Intent(signOutListener.fragment.getActivity(), BusinessHomeHorizontalLower.class);
                signOutListener.fragment.startActivity(in);
            }
            else if (ThemeStyle.equalsIgnoreCase("Manorama")) {
                Intent in = new Intent(signOutListener.fragment.getActivity(), SingleLocation.class);
                signOutListener.fragment.startActivity(in);
            }

        } else {
            // Any IconsEnable value other than "true", in any letter case, ends here, including
            // the "" default.
            Intent in = new Intent(signOutListener.fragment.getActivity(), BusinessHomeList.class);
            signOutListener.fragment.startActivity(in);
        }


    }

    // Deletes everything in the app data directory except the "lib" folder
    private void clearApplicationData() {
        // The data directory is taken as the cache directory's parent, so the cache folder itself
        // is among the entries deleted.
        File cache = signOutListener.fragment.getActivity().getCacheDir();
        File appDir = new File(cache.getParent());
        if (appDir.exists()) {
            String[] children = appDir.list();
            // The result of deleteDir is ignored, so an entry that fails to delete stays and the
            // loop moves on to the next one.
            for (String s : children) {
                if (!s.equals("lib")) {
                    deleteDir(new File(appDir, s));
                    Log.i("TAG", "**** File /data/data/APP_PACKAGE/" + s + " DELETED ****");
                }
            }
        }
    }

    /**
     * Deletes a file or a directory tree depth-first, removing children before their parent,
     * because File.delete fails on a non-empty directory. It stops at the first child that cannot
     * be deleted and returns false, leaving the remaining entries in place.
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
        // Reached for a plain file, or for a directory whose children are all gone. It returns
        // whether this final delete worked.
        return dir.delete();
    }
}
