/*
 * Signs the user out after confirmation. It wipes the app's data directory, marks the stored
 * sign-in flag false, and resets cart, promotion and delivery-zone values held in static and
 * GlobalClass state. It then opens the home screen chosen by the Homesettings preferences.
 * clearApplicationData and the recursive deleteDir do the wiping, and every other step reaches the
 * activity through the dialog's SignOutClickListener and its fragment.
 */
package caltaDex.BusinessApp.UI2.TileViewwithLogo;

import android.content.Context;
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
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbutton.TileviewwithLogoandbigbutton;
import caltaDex.BusinessApp.UI2.TileviewwithLogoandbigbuttonforBurgerEm.TileviewwithLogoandbigbuttonforBurgerEm;

import java.io.File;

class SignOutConfirmListener
  implements DialogInterface.OnClickListener
{
  final SignOutClickListener listener;
  
  SignOutConfirmListener(SignOutClickListener listener)
  {
    this.listener = listener;
  }
  
  public void onClick(DialogInterface dialog, int which)
  {
    // This runs first, so the sign-in flag written below is saved after the wipe and survives it.
    clearApplicationData();
    // The "Signindetails" store is opened in private mode. commit writes synchronously, and its
    // result is ignored.
    SharedPreferences signinPreferences = this.listener.fragment.getActivity().getSharedPreferences("Signindetails", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = signinPreferences.edit();
    editor.putString("signinval", "false");
    editor.commit();
    // Resets the static counter on TileViewwithLogo. The following lines null out the listed
    // promotion, fee and delivery-zone values in GlobalClass and set the promotion count to 0.
    TileViewwithLogo.count_value = 0;
    FoodOrderAddtoMyOrder myOrder = new FoodOrderAddtoMyOrder();
    myOrder.resetValues();
    // Empties the static selection collection on FoodOrderingCategeryItemDetails.
    FoodOrderingCategeryItemDetails.selectedvalues1.clear();
    GlobalClass.getInstance().setPromoFee(null);
    GlobalClass.getInstance().setPromotionCode(null);
    GlobalClass.getInstance().setConvenienceFeePercentage(null);
    GlobalClass.getInstance().setTransactionFee(null);
    GlobalClass.getInstance().setDiscountAmount(null);
    GlobalClass.getInstance().setPromotionType(null);
    GlobalClass.getInstance().setDiscountType(null);
    GlobalClass.getInstance().setDiscountAmount(null);
    GlobalClass.getInstance().setUserFirstorder(null);
    GlobalClass.getInstance().setDiscountAmountValue(null);
    GlobalClass.getInstance().setPromocount(0);
    GlobalClass.getInstance().setDeliveryzoneCount(null);
    GlobalClass.getInstance().setDeliveryZoneFee(null);
    GlobalClass.getInstance().setDeliveryZoneTime(null);
    GlobalClass.getInstance().setDeliveryZoneMinimumOrder(null);
    GlobalClass.getInstance().setDeliveryZoneAddressLine1(null);
    GlobalClass.getInstance().setDeliveryZoneAddressCity(null);
    GlobalClass.getInstance().setDeliveryZoneAddressState(null);
    GlobalClass.getInstance().setDeliveryZoneAddressZip(null);
    GlobalClass.getInstance().setDeliveryZoneAddressId(null);
    GlobalClass.getInstance().setDeliveryZoneCertainAmount(null);
    GlobalClass.getInstance().setPromotionCodeName(null);
    GlobalClass.getInstance().setMileageFeeRadius(null);
    GlobalClass.getInstance().setMileageCharge(null);
    SharedPreferences homeSettings = this.listener.fragment.getActivity().getSharedPreferences("Homesettings", Context.MODE_PRIVATE);
    // Missing keys default to the empty string, so when no IconsEnable is stored, the else branch
    // opens BusinessHomeList.
    String iconsEnable = homeSettings.getString("IconsEnable", "");
    String themeStyle = homeSettings.getString("ThemeStyle", "");
    // Return to the home screen that matches the configured theme
    if (iconsEnable.equalsIgnoreCase("true"))
    {
      // Some names match ignoring case and others match exactly. "iconview" opens
      // BusinessHomeIconColorBg, but "tileviewwithlogo" matches no branch, and then no activity is
      // started.
      if (themeStyle.equalsIgnoreCase("IconView"))
      {
        Intent intent = new Intent(this.listener.fragment.getActivity(), BusinessHomeIconColorBg.class);
        this.listener.fragment.startActivity(intent);
      }
      else if (themeStyle.equals("TileviewwithLogoandbigbutton"))
      {
        Intent intent = new Intent(this.listener.fragment.getActivity(), TileviewwithLogoandbigbutton.class);
        this.listener.fragment.startActivity(intent);
      }
      else if (themeStyle.equals("TileviewwithLogoandbigbuttonforBurgerEm"))
      {
        Intent intent = new Intent(this.listener.fragment.getActivity(), TileviewwithLogoandbigbuttonforBurgerEm.class);
        this.listener.fragment.startActivity(intent);
      }
      else if ((themeStyle.equals("ListViewWithoutIcon")) || (themeStyle.equals("ListViewWithoutLogo")))
      {
        Intent intent = new Intent(this.listener.fragment.getActivity(), ListViewWithoutIcon.class);
        this.listener.fragment.startActivity(intent);
      }
      else if (themeStyle.equals("TileViewwithLogo"))
      {
        Intent intent = new Intent(this.listener.fragment.getActivity(), TileViewwithLogo.class);
        this.listener.fragment.startActivity(intent);
      }
      else if (themeStyle.equalsIgnoreCase("ListView"))
      {
        Intent intent = new Intent(this.listener.fragment.getActivity(), BusinessHomeListColorBg.class);
        this.listener.fragment.startActivity(intent);
      }
      else if (themeStyle.equalsIgnoreCase("TileView"))
      {
        Intent intent = new Intent(this.listener.fragment.getActivity(), BusinessHomeTileColorBg.class);
        this.listener.fragment.startActivity(intent);
      }
      else if ((themeStyle.equalsIgnoreCase("Scroll X")) || (themeStyle.equalsIgnoreCase("Scroll XLower")))
      {
        Intent intent = new Intent(this.listener.fragment.getActivity(), BusinessHomeHorizontalLower.class);
        this.listener.fragment.startActivity(intent);
      }
      else if (themeStyle.equalsIgnoreCase("Manorama"))
      {
        Intent intent = new Intent(this.listener.fragment.getActivity(), SingleLocation.class);
        this.listener.fragment.startActivity(intent);
      }
    }
    else
    {
      // Any IconsEnable value other than "true", in any case, lands here.
      Intent intent = new Intent(this.listener.fragment.getActivity(), BusinessHomeList.class);
      this.listener.fragment.startActivity(intent);
    }
  }
  
  // Deletes everything in the app's data directory except the "lib" folder
  private void clearApplicationData()
  {
    // The data directory is taken as the parent of the cache directory.
    File cacheDir = this.listener.fragment.getActivity().getCacheDir();
    File appDir = new File(cacheDir.getParent());
    if (appDir.exists())
    {
      // Only top-level entries are checked against "lib". For example, with cache, lib and
      // shared_prefs present, cache and shared_prefs are deleted and lib is kept.
      String[] children = appDir.list();
      for (String child : children)
      {
        if (!child.equals("lib"))
        {
          deleteDir(new File(appDir, child));
          // This is logged whether or not deleteDir succeeded, since its result is not checked.
          Log.i("TAG", "**** File /data/data/APP_PACKAGE/" + child + " DELETED ****");
        }
      }
    }
  }
  
  /**
   * Deletes a file, or a directory depth-first with its contents before the directory itself,
   * since File.delete fails on a non-empty directory. The first child that cannot be deleted stops
   * the walk and returns false, leaving the remaining entries and the parent in place.
   */
  public boolean deleteDir(File dir)
  {
    if ((dir != null) && (dir.isDirectory()))
    {
      String[] children = dir.list();
      for (int i = 0; i < children.length; i++)
      {
        boolean success = deleteDir(new File(dir, children[i]));
        if (!success) {
          return false;
        }
      }
    }
    return dir.delete();
  }
}
