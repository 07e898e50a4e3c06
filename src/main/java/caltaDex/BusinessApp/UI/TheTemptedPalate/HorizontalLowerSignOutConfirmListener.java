/*
 * Carries out sign-out once the user confirms. It empties the app's data directory except "lib",
 * stores "false" for signinval in the "Signindetails" preferences, resets the current order and
 * selections, and nulls the GlobalClass promotion, fee and delivery-zone values. Finally it reads
 * IconsEnable and ThemeStyle from the "Homesettings" preferences to choose which home screen to
 * start. deleteDir does the recursive removal that clearApplicationData needs for each entry.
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

class HorizontalLowerSignOutConfirmListener implements DialogInterface.OnClickListener {
    final HorizontalLowerSignOutClickListener listener;

    HorizontalLowerSignOutConfirmListener(HorizontalLowerSignOutClickListener listener) {
        this.listener = listener;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Runs first, so every preference read and write below happens after the data directory
        // has been emptied.
        clearApplicationData();
        SharedPreferences preferences = this.listener.fragment.getActivity().getSharedPreferences("Signindetails", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The flag is stored as the string "false", not as a boolean.
        editor.putString("signinval", "false");
        editor.commit();
        // A new FoodOrderAddtoMyOrder is created only to call resetValues on it.
        FoodOrderAddtoMyOrder mFoodOrderAddtoMyOrder = new FoodOrderAddtoMyOrder();
        mFoodOrderAddtoMyOrder.resetValues();
        // selectedvalues1 is static, so clearing it drops the selections for the whole process.
        FoodOrderingCategeryItemDetails.selectedvalues1.clear();
        GlobalClass.getInstance();
        // Every setter below takes null except setPromocount, which resets the promotion count to
        // 0.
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
        SharedPreferences Homesettings = this.listener.fragment.getActivity().getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
        // Missing keys default to "", which matches no theme name and, for IconsEnable, sends the
        // user to BusinessHomeList.
        String IconsEnable = Homesettings.getString("IconsEnable", "");
        String ThemeStyle = Homesettings.getString("ThemeStyle", "");
        if (IconsEnable.equalsIgnoreCase("true")) {
            // Some names compare with equalsIgnoreCase and others with equals, so "iconview" opens
            // BusinessHomeIconColorBg while "tileviewwithlogo" matches nothing; an unmatched
            // ThemeStyle starts no activity at all.
            if (ThemeStyle.equalsIgnoreCase("IconView")) {
                Intent in = new Intent(this.listener.fragment.getActivity(), BusinessHomeIconColorBg.class);
                this.listener.fragment.startActivity(in);
            } else if (ThemeStyle.equals("TileviewwithLogoandbigbutton")) {
                Intent in = new Intent(this.listener.fragment.getActivity(), TileviewwithLogoandbigbutton.class);
                this.listener.fragment.startActivity(in);
            } else if (ThemeStyle.equals("TileviewwithLogoandbigbuttonforBurgerEm")) {
                Intent in = new Intent(this.listener.fragment.getActivity(), TileviewwithLogoandbigbuttonforBurgerEm.class);
                this.listener.fragment.startActivity(in);
            } else if (ThemeStyle.equals("ListViewWithoutIcon") || ThemeStyle.equals("ListViewWithoutLogo")) {
                Intent in = new Intent(this.listener.fragment.getActivity(), ListViewWithoutIcon.class);
                this.listener.fragment.startActivity(in);
            } else if (ThemeStyle.equals("TileViewwithLogo")) {
                Intent in = new Intent(this.listener.fragment.getActivity(), TileViewwithLogo.class);
                this.listener.fragment.startActivity(in);
            } else if (ThemeStyle.equalsIgnoreCase("ListView")) {
                Intent in = new Intent(this.listener.fragment.getActivity(), BusinessHomeListColorBg.class);
                this.listener.fragment.startActivity(in);
            } else if (ThemeStyle.equalsIgnoreCase("TileView")) {
                Intent in = new Intent(this.listener.fragment.getActivity(), BusinessHomeTileColorBg.class);
                this.listener.fragment.startActivity(in);
            } else if (ThemeStyle.equalsIgnoreCase("Scroll X") || ThemeStyle.equalsIgnoreCase("Scroll XLower")) {
                Intent in = new Intent(this.listener.fragment.getActivity(), BusinessHomeHorizontalLower.class);
                this.listener.fragment.startActivity(in);
            } else if (ThemeStyle.equalsIgnoreCase("Manorama")) {
                Intent in = new Intent(this.listener.fragment.getActivity(), SingleLocation.class);
                this.listener.fragment.startActivity(in);
            }
        } else {
            // With IconsEnable anything but "true", ThemeStyle is ignored and BusinessHomeList is
            // always started.
            Intent in = new Intent(this.listener.fragment.getActivity(), BusinessHomeList.class);
            this.listener.fragment.startActivity(in);
        }
    }

    // Deletes everything in the app's data directory except the "lib" folder.
    private void clearApplicationData() {
        File cache = this.listener.fragment.getActivity().getCacheDir();
        // The cache directory's parent is the app's own data directory, so its entries are what
        // gets deleted.
        File appDir = new File(cache.getParent());
        if (appDir.exists()) {
            String[] children = appDir.list();
            for (String s : children) {
                // Only an entry named exactly "lib" is kept; every other entry is deleted and
                // logged, whether or not its deletion succeeded.
                if (!s.equals("lib")) {
                    deleteDir(new File(appDir, s));
                    Log.i("TAG", "**** File /data/data/APP_PACKAGE/" + s + " DELETED ****");
                }
            }
        }
    }

    /**
     * Deletes depth first, children before their directory, since File.delete removes only empty
     * directories; the first child that fails stops the walk and returns false, leaving later
     * children in place.
     */
    public boolean deleteDir(File dir) {
        if ((dir != null) && (dir.isDirectory())) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // Reached for plain files and for directories whose children all went; its result is the
        // success value the caller sees.
        return dir.delete();
    }
}
