/*
 * Carries out sign-out after YES is chosen. onClick wipes the app's data directory through
 * clearApplicationData and deleteDir, and marks the user signed out in the "Signindetails"
 * preferences. It then zeroes order totals and clears cart, promotion and delivery-zone state held
 * in OrderSuccess, FoodOrderingCategeryItemDetails and GlobalClass. Last, it opens a home screen
 * chosen from the "Homesettings" preferences. The fragment that started the dialog is reached
 * through the stored click listener.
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

class OrderSuccessSignOutConfirmListener implements DialogInterface.OnClickListener {
    /**
     * Held only to reach its fragment, which supplies the activity for preferences, file paths and
     * starting screens.
     */
    final OrderSuccessSignOutClickListener listener;

    OrderSuccessSignOutConfirmListener(OrderSuccessSignOutClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int which) {
        // The wipe runs first, so the signinval write below happens after the files are deleted.
        clearApplicationData();

        SharedPreferences User_Signin = listener.fragment
                .getActivity().getSharedPreferences(
                        "Signindetails", Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = User_Signin.edit();
        // Stored as the string "false", not a boolean.
        editor.putString("signinval", "false");
        editor.commit();
        FoodOrderAddtoMyOrder clearfoodorder = new FoodOrderAddtoMyOrder();
        clearfoodorder.resetValues();
        // Totals are reset in memory as well, since static fields outlive the deleted files.
        OrderSuccess.total = 0.0D;
        OrderSuccess.total2 = 0.0D;
        OrderSuccess.Taxamount = 0.0D;
        // The selected-item collection is cleared in place rather than replaced, so any holder of
        // the same reference sees it empty.
        FoodOrderingCategeryItemDetails.selectedvalues1.clear();

        GlobalClass.getInstance();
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
        SharedPreferences Homesettings = listener.fragment
                .getActivity().getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
        // Both settings default to the empty string when absent, which sends the flow to the else
        // branch below.
        String IconsEnable = Homesettings.getString("IconsEnable", "");
        String ThemeStyle = Homesettings.getString("ThemeStyle", "");
        // IconsEnable is compared ignoring case, so "TRUE" also enables the theme routing.
        if (IconsEnable.equalsIgnoreCase("true")) {
            if (ThemeStyle.equalsIgnoreCase("IconView")) {
                Intent in = new Intent(listener.fragment.getActivity(),
                        BusinessHomeIconColorBg.class);
                listener.fragment.startActivity(in);
            } else if (ThemeStyle.equals("TileviewwithLogoandbigbutton")) {
                Intent in = new Intent(listener.fragment.getActivity(),
                        TileviewwithLogoandbigbutton.class);
                listener.fragment.startActivity(in);
            } else if (ThemeStyle.equals("TileviewwithLogoandbigbuttonforBurgerEm")) {
                Intent in = new Intent(listener.fragment.getActivity(),
                        TileviewwithLogoandbigbuttonforBurgerEm.class);
                listener.fragment.startActivity(in);
            } else if ((ThemeStyle.equals("ListViewWithoutIcon"))
                    || (ThemeStyle.equals("ListViewWithoutLogo"))) {
                Intent in = new Intent(listener.fragment.getActivity(),
                        ListViewWithoutIcon.class);
                listener.fragment.startActivity(in);
            } else if (ThemeStyle.equals("TileViewwithLogo")) {
                Intent in = new Intent(listener.fragment.getActivity(),
                        TileViewwithLogo.class);
                listener.fragment.startActivity(in);
            } else if (ThemeStyle.equalsIgnoreCase("ListView")) {
                Intent in = new Intent(listener.fragment.getActivity(),
                        BusinessHomeListColorBg.class);
                listener.fragment.startActivity(in);
            } else if (ThemeStyle.equalsIgnoreCase("TileView")) {
                Intent in = new Intent(listener.fragment.getActivity(),
                        BusinessHomeTileColorBg.class);
                listener.fragment.startActivity(in);
            } else if ((ThemeStyle.equalsIgnoreCase("Scroll X"))
                    || (ThemeStyle.equalsIgnoreCase("Scroll XLower"))) {
                Intent in = new Intent(listener.fragment.getActivity(),
                        BusinessHomeHorizontalLower.class);
                listener.fragment.startActivity(in);
            } else if (ThemeStyle.equalsIgnoreCase("Manorama")) {
                Intent in = new Intent(listener.fragment.getActivity(),
                        SingleLocation.class);
                // A ThemeStyle matching none of these starts no screen, leaving the current one
                // shown.
                listener.fragment.startActivity(in);
            }
        } else {
            // Icons disabled or unset always lands on BusinessHomeList, whatever ThemeStyle holds.
            Intent in = new Intent(listener.fragment.getActivity(),
                    BusinessHomeList.class);
            listener.fragment.startActivity(in);
        }
    }

    // Deletes everything in the app's data directory except the native lib folder.
    private void clearApplicationData() {
        // The cache directory's parent is the app's private data directory, whose direct entries
        // are the ones walked below.
        File cache = listener.fragment
                .getActivity().getCacheDir();
        File appDir = new File(cache.getParent());
        if (appDir.exists()) {
            String[] children = appDir.list();

            for (String s : children) {
                // Only an entry named exactly "lib" is skipped; every other top-level entry,
                // including the cache directory itself, is deleted.
                if (!s.equals("lib")) {
                    deleteDir(new File(appDir, s));
                    Log.i("TAG", new StringBuilder().append("**** File /data/data/")
                            .append("APP_PACKAGE").append("/").append(s)
                            .append(" DELETED ****").toString());
                }
            }
        }
    }

    /**
     * Deletes depth-first, emptying a directory before deleting it, since File.delete fails on a
     * non-empty directory. A plain file goes straight to delete. The first child that fails to
     * delete stops the walk and returns false, leaving later siblings and the parent in place.
     */
    public boolean deleteDir(File dir) {
        if ((dir != null) && (dir.isDirectory())) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean b = deleteDir(new File(dir, children[i]));
                if (!b) {
                    return false;
                }
            }
        }
        return dir.delete();
    }
}
