package caltaDex.BusinessApp.UI.TheTemptedPalate;
import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SubmitOrder extends ListActivity {

    String AppId, AppName, cname, LogoVisible, logo, TitleVisible, CompanyId, LocationId;

    

	/**
	 * These lists are static, so they are shared by every instance and stay null until assigned. A
	 * null list is saved into the bundle as null.
	 */
	static ArrayList<String> itemname = null;
	static ArrayList<String> itemprice = null;
	static ArrayList<String> itemquan = null;
	static ArrayList<String> itemqid = null;
	static ArrayList<String> timeperiodid = null;
	String bgColor, TabColor, ForeColor, ButtonTextColor, HeaderTextColor;
	String ButtonFontSize, ButtonFontStyle, ButtonFontWeight,
			HeaderFontSize, HeaderFontStyle, FontSize, FontStyle, FontWeight,
			HeaderFontWeight;

	String PageName, emp_user_id, emp_email_id, emp_name, emp_addr_id,
			ReOrder, ViewOnly, userId, firstName, lastName, emailid, useraddid;
	String OrderType = null;
	String DzoneCount, DzoneDeliveryfee, DzoneDeliveryTime,
			DzoneMinimumOrder, DzoneLine1, DzoneLine2, DzoneCity,
			DzoneState, DzoneZip, DzoneAddressId, DzoneCertainAmount;

	EditText PromotionCode;
	String PromotionCode1;

   
    Button Redeem;  // go button reference 
   
    // coupon lookup state: 1 = code not found, 2 = code found
    int count1, PromoCount;
    
    String ItemImagetxtByItemName1, ItemDescByItemName1;

    // coupon/promotion variable to hold the pormotion/coupon details 
    String PromotionName, OrderMinimum,OrderMaximum, PromotionType, DiscountAmount,MaxDiscountAmount,DiscountType,MaxDiscountType,UserFirstorder;
    
    
    /**
     * Position of the long-pressed row; onCreateContextMenu reads every per-item value at this
     * index.
     */
    int postodelete;
    String Itemname1, ItemPrice1, itemQuan1, ItemId1, timePeriod1, ItemItemOprice1;

    FoodOrderAddtoMyOrder orderAddtoMyOrder;
    HashMap<String, String> SelectedItems = new HashMap<>();
    ArrayList<HashMap<String, ArrayList<Choice>>> selected_grandparentchoices_by_menuid = new ArrayList<>();
    ArrayList<HashMap<String, ArrayList<ChildOptions>>> selected_parentchoices_by_menuid = new ArrayList<>();
    ArrayList<HashMap<String, ArrayList<ParentOptionsChild>>> selected_childchoices_by_menuid01 = new ArrayList<>();
    ArrayList<HashMap<String, String>> optionschoicesstring = new ArrayList<>();
    ArrayList<List<String>> selectedoptionids = new ArrayList<>();
    ArrayList<HashMap<String, List<Choice>>> optionschoices = new ArrayList<>();
    ArrayList<List<Choice>> selected_choices = new ArrayList<>();
    ArrayList<List<String>> selected_choiceids = new ArrayList<>();
    ArrayList<ArrayList<String>> item_choices_details = new ArrayList<>();
    ArrayList<HashMap<String, String>> SelectedItemslist = new ArrayList<>();
  
    /**
     * Posts the code to the promotion service first. When it is not a promotion, it posts the code
     * to the coupon service for LocationId. Results go into the promotion fields, with PromoCount
     * 1 once details were loaded and 0 otherwise. Both requests run synchronously on the calling
     * thread, and any exception is printed and otherwise ignored.
     */
    protected void checkValidCoupon(String appId, String promoCode,String promosubtotal) {
           
         
    	// check if promotion code exists or not 
                try {
                    XMLParser parser = new XMLParser();
                    HttpClient cleintneval = new DefaultHttpClient();

                    /**
                     * This XML need to be send to Post Request
                     **/

                    String xml = "<GetPromotionCodeRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>"
                            + "<AppId>"
                            + AppId
                            + "</AppId>"
                            + "<GetAction>PromoCodeValidityCheck</GetAction>"
                            + "<Platforms>Android Apps</Platforms>"
                            + "<PromoCode>" + TextUtils.htmlEncode(String.valueOf(PromotionCode1)) + "</PromoCode>"
                            + "</GetPromotionCodeRequest>";
                     
                        String Newapi = "https://services.example/Services/PromotionCodeService.svc/json/ValidateXml?APIKEY=YOUR_API_KEY";
                        HttpPost httpPostprofile = new HttpPost(Newapi);
                        System.out.println("checkValidCoupon "
                                + xml);
                        Log.i("WCFS", httpPostprofile.toString());
                        StringEntity entity = new StringEntity(xml, HTTP.UTF_8);
                        entity.setContentType("text/xml");
                        // This header is what gets sent; HttpClient adds the entity's text/xml
                        // type only when no Content-Type header is already set.
                        httpPostprofile
                                .setHeader("Content-Type",
                                        "application/xml;charset=UTF-8");
                        httpPostprofile.setEntity(entity);
                        HttpResponse resp = cleintneval.execute(httpPostprofile);
                        Log.i("WCFS", resp.getStatusLine().toString());
                       
                        // Read the reponse content here what ever you need
                        HttpEntity e = resp.getEntity();
                        // Reads the whole body into memory; when the response names no charset,
                        // HttpClient decodes it as ISO-8859-1.
                        String data = EntityUtils.toString(e);

                        // Parse the xml and read the details
                        // returned by Webservice call
                        Document doc = parser.getDomElement(data);
                        Element rootNode = doc.getDocumentElement();
                        NodeList items = rootNode
                                .getElementsByTagName("PromoCodeValidityList");

                        for (int i = 0; i < items.getLength(); i++) {
                            Node node = items.item(i);
                            NodeList properties = node.getChildNodes();
                            // An empty PromoCodeValidityList means the code is not a promotion.
                            // Any error message is read from Already10Questions, and then the code
                            // is looked up as a coupon.
                            if (properties.getLength() == 0) {
                                NodeList items1 = rootNode
                                        .getElementsByTagName("Already10Questions");

                                for (int j2 = 0; j2 < items1.getLength(); j2++) {
                                    Node node1 = items1.item(j2);
                                    NodeList properties1 = node1.getChildNodes();
                                    if (properties1.getLength() == 0) {
                                    } else {
                                        for (int j1 = 0; j1 < properties1
                                                .getLength(); j1++) {
                                            Node subChild = properties1
                                                    .item(j1);
                                            // rootNode now points at this child, so a later pass
                                            // of the outer loop searches under it rather than
                                            // under the document root.
                                            rootNode = (Element) subChild;
                                            PromoCount = 0;
                                            ErrorMessage = parser
                                                    .getValue(
                                                            rootNode,
                                                            "ErrorMessage")
                                                    .toString();
                                        }
                                        // Sets click back to true and restores the go button
                                        // background once an error message has been read.
                                        click = true;
                                        Redeem.setBackgroundResource(R.drawable.go_btn_bg);
                                    }
                                }
                            // otherwise look the code up as a coupon
                            	// by getting the coupon details with the code and locationId
	                            try {
										// A failure in this coupon lookup is caught by its own
										// catch, so the count1 check after it still runs.
										XMLParser parser1 = new XMLParser();
										HttpClient cleintneval1 = new DefaultHttpClient();
	
							
							               
									/**
									 * This XML need to be send to Post Request
									 **/
								
										String xml1 = "<GetCouponRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>CouponDetailsByCodeandLocationId</GetAction><coupons><LocationId>"
												+ LocationId
												+ "</LocationId><Type>Coupon</Type><code>"
												+ TextUtils.htmlEncode(PromotionCode.getText()
														.toString())
												+ "</code></coupons></GetCouponRequest>";
	
										HttpPost httpPostprofile1 = new HttpPost(
												"https://services.example/Services/CouponService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
	
										Log.i("WCFS", httpPostprofile1.toString());
										StringEntity entity1 = new StringEntity(xml1,
												HTTP.UTF_8);
										entity1.setContentType("text/xml");
										httpPostprofile1.setHeader("Content-Type",
												"application/xml;charset=UTF-8");
										httpPostprofile1.setEntity(entity1);
										HttpResponse resp1 = cleintneval1
												.execute(httpPostprofile1);
										Log.i("WCFS", resp1.getStatusLine().toString());
										// Read the reponse content here what ever you need
										HttpEntity e1 = resp1.getEntity();
										String data1 = EntityUtils.toString(e1);
	
										// Parse the xml and read the details
										// returned by Webservice call
										Document doc1 = parser1.getDomElement(data1);
										Element rootNode1 = doc1.getDocumentElement();
										NodeList items11 = rootNode1
												.getElementsByTagName("GetCouponDetailsByIdList");
	
							
							                for (int i1 = 0; i1 < items11.getLength(); i1++) {
	
							                    Node node12 = items11.item(i1);
							                    NodeList properties11 = node12.getChildNodes();
							                    if (properties11.getLength() == 0) {
							                    	// Empty coupon details mark the code as not found;
							                    	// count1 = 1 feeds the "Invalid Code." check below.
							                    	count1 = 1;
							                    	PromoCount = 0;
							                    } else {
							                    	count1 = 2;
							                        for (int j11 = 0; j11 < properties11
							                                .getLength(); j11++) {
	
							                            Node subChild = properties11.item(j11);
							                            // Every child must be an Element; a text node here
							                            // throws ClassCastException, which the inner catch
							                            // prints before the count1 check runs.
							                            Element line = (Element) subChild;
							                            
							                            PromoCount = 1;
							                            PromotionName = parser1
												    			.getValue(line, "Title").toString();
									    					OrderMinimum  = parser1
												    			.getValue(line, "MaxAmount")
												    			.toString();
									    					OrderMaximum = parser1
												    			.getValue(line, "MaxAmount")
												    			.toString();
									    					PromotionType = "User Discount";
									    					DiscountAmount  = parser1
												    			.getValue(line, "Discount")
												    			.toString();
									   						MaxDiscountAmount = parser1
												    			.getValue(line, "Discount")
												    			.toString();
									    					DiscountType = parser1
												    			.getValue(line,
														    		"DiscountType").toString();
									   						MaxDiscountType = parser1
												    			.getValue(line,
														    		"DiscountType").toString();
									    					UserFirstorder  = "false";
									    					
									    					System.out.println("DiscountAmount: "+DiscountAmount);
	
							                        }
							                        
							                       		// In this branch OrderMinimum and OrderMaximum both
							                       		// come from MaxAmount, and both discount fields come
							                       		// from Discount, so the swap keeps the same values.
							                       		// Example: subtotal "40" with MaxAmount "30" sets
							                       		// DiscountAmount to MaxDiscountAmount, which already
							                       		// equals it.
							                       		if(Double.parseDouble(promosubtotal) >= Double.parseDouble(OrderMaximum)){
							                       			DiscountAmount = MaxDiscountAmount;
							                    			DiscountType = MaxDiscountType;
							                       		}
							                        
							                       
							                        
							                    }
							            
							                }
						        } catch (Exception ex) {
					                ex.printStackTrace();
	
					            }
                            	// count1 is not reset on entry, so when the coupon request throws
                            	// before its loop, the value left by an earlier call decides this
                            	// check. The toast also needs the field count to equal 1.
                            	if(count1 == 1){
                            	if(count == 1){
                            		PromoCount = 0;
                              		Toast.makeText(getApplicationContext(), "Invalid Code.",Toast.LENGTH_LONG).show();
                              		click = true;
                              		Redeem.setBackgroundResource(R.drawable.go_btn_bg);
                            	}}
                            	
                            }else {
                                for (int j2 = 0; j2 < properties.getLength(); j2++) {

                                    // Same reassignment as above; each child overwrites the
                                    // fields, so the last child's values are the ones kept.
                                    rootNode = (Element) properties.item(j2);
                                    PromoCount = 1;
                                    PromotionName = parser
                                            .getValue(rootNode, "PromotionName")
                                            .toString();
                                    OrderMinimum  = parser
                                            .getValue(rootNode, "OrderMinimum")
                                            .toString();
                                    OrderMaximum = parser
                                            .getValue(rootNode, "OrderMaximum")
                                            .toString();
                                    PromotionType = parser
                                            .getValue(rootNode, "PromotionType")
                                            .toString();
                                    DiscountAmount  = parser
                                            .getValue(rootNode, "DiscountAmount")
                                            .toString();
                                    MaxDiscountAmount = parser
                                            .getValue(rootNode, "MaxDiscountAmount")
                                            .toString();
                                    DiscountType = parser
                                            .getValue(rootNode,
                                                    "DiscountType").toString();
                                    MaxDiscountType = parser
                                            .getValue(rootNode,
                                                    "MaxDiscountType").toString();
                                    UserFirstorder  = parser
                                            .getValue(rootNode,
                                                    "UserFirstorder").toString();

                                }
                                // The comparison is inclusive. With OrderMaximum "50", subtotals
                                // "50" and "60" both switch to MaxDiscountAmount and
                                // MaxDiscountType, while "49.99" keeps the base discount. A
                                // non-numeric or null value throws here into the outer catch,
                                // after the base fields were already set.
                                if(Double.parseDouble(promosubtotal) >= Double.parseDouble(OrderMaximum)){
                        			DiscountAmount = MaxDiscountAmount;
                        			DiscountType = MaxDiscountType;
                       		}
                            }

                        }
                        
                   
                } catch (Exception ex) {
                    ex.printStackTrace();

                }
            }

    boolean click = true;
    String ErrorMessage;
    int count = 0;


   
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        

        FoodOrderAddtoMyOrder addinfo = new FoodOrderAddtoMyOrder();
        // Clearing first drops anything the bundle already held, so only the keys below and what
        // the superclass adds afterwards are saved.
        savedInstanceState.clear();

        GlobalClass.getInstance();

        System.out.println("Inside SavedInstance method");

        savedInstanceState.putString("CompanyName", cname);
        savedInstanceState.putString("AppName", AppName);
        savedInstanceState.putString("UserId", userId);
        savedInstanceState.putString("FirstName", firstName);
        savedInstanceState.putString("LastName", lastName);
        savedInstanceState.putString("UserEmail", emailid);
        savedInstanceState.putString("AddressId", useraddid);
        savedInstanceState.putString("EMPLOYEEUSERID", emp_user_id);
        savedInstanceState.putString("EMPLOYEEMAILID", emp_email_id);
        savedInstanceState.putString("EMPLOYEENAME", emp_name);
        savedInstanceState.putString("EMPLOYEEADDRID", emp_addr_id);
        savedInstanceState.putString("Logo", logo);


        //saving values 
        savedInstanceState.putString("ViewOnly", ViewOnly);
        savedInstanceState.putString("REORDER", ReOrder);
        savedInstanceState.putString("OrderType", OrderType);

        // "TimePeriodId" here and "timePeriodId" below differ in case, so they are two separate
        // keys.
        savedInstanceState.putString("TimePeriodId", timePeriod1);

        savedInstanceState.putString("DzoneCount", DzoneCount);
        savedInstanceState.putString("DzoneDeliveryfee", DzoneDeliveryfee);
        savedInstanceState.putString("DzoneDeliveryTime", DzoneDeliveryTime);
        savedInstanceState.putString("DzoneMinimumOrder", DzoneMinimumOrder);
        savedInstanceState.putString("DzoneLine1", DzoneLine1);
        savedInstanceState.putString("DzoneLine2", DzoneLine2);
        savedInstanceState.putString("DzoneCity", DzoneCity);
        savedInstanceState.putString("DzoneState", DzoneState);
        savedInstanceState.putString("DzoneZip", DzoneZip);
        savedInstanceState.putString("DzoneAddressId", DzoneAddressId);
        savedInstanceState.putString("DzoneCertainAmount", DzoneCertainAmount);


        savedInstanceState.putStringArrayList("itemname", this.itemname);
        savedInstanceState.putStringArrayList("itemprice", this.itemprice);
        savedInstanceState.putStringArrayList("itemquan", this.itemquan);
        savedInstanceState.putStringArrayList("itemqid", this.itemqid);
        savedInstanceState.putStringArrayList("timeperiodid", this.timeperiodid);


        // Every nested element, including Choice, ChildOptions and ParentOptionsChild, must be
        // Serializable or writing this bundle fails.
        savedInstanceState.putSerializable("item_choices_details", item_choices_details);
        savedInstanceState.putSerializable("optionschoicesstring", optionschoicesstring);
        savedInstanceState.putSerializable("SelectedItemslist", SelectedItemslist);
        savedInstanceState.putSerializable("selected_choices", this.selected_choices);
        savedInstanceState.putSerializable("selected_choiceids", this.selected_choiceids);
        savedInstanceState.putSerializable("selectedoptionids", this.selectedoptionids);
        savedInstanceState.putSerializable("optionschoices", this.optionschoices);

        savedInstanceState.putSerializable("selected_grandparentchoices_by_menuid", this.selected_grandparentchoices_by_menuid);
        savedInstanceState.putSerializable("selected_parentchoices_by_menuid", this.selected_parentchoices_by_menuid);
        savedInstanceState.putSerializable("selected_childchoices_by_menuid01", this.selected_childchoices_by_menuid01);


        savedInstanceState.putSerializable("StartTime", addinfo.getStartTime());
        savedInstanceState.putSerializable("EndTime", addinfo.getEndTime());
        // "itemprice" was already written by putStringArrayList; this put replaces that list with
        // addinfo.getItemprice() under the same key.
        savedInstanceState.putSerializable("itemprice", addinfo.getItemprice());
        savedInstanceState.putSerializable("itemName", addinfo.getItemName());
        savedInstanceState.putSerializable("itempid", addinfo.getItempid());
        savedInstanceState.putSerializable("quantity", addinfo.getQuantity());
        savedInstanceState.putSerializable("itemdesc", FoodOrderAddtoMyOrder.getItemdesc());

        savedInstanceState.putSerializable("imagetext", FoodOrderAddtoMyOrder.getimagetext());
        savedInstanceState.putSerializable("Oprice", FoodOrderAddtoMyOrder.getOprice());

        savedInstanceState.putSerializable("timePeriodId", addinfo.gettimePeriodId());
        savedInstanceState.putSerializable("instruction", addinfo.getInstruction());
        savedInstanceState.putSerializable("item_details", FoodOrderAddtoMyOrder.getItem_details());
        // This key was already put above; this later put replaces it, so the restored
        // item_choices_details comes from FoodOrderAddtoMyOrder, not from this activity's own
        // field.
        savedInstanceState.putSerializable("item_choices_details", FoodOrderAddtoMyOrder.getItem_choices_details());



        // Kept after clear() and the puts; calling it before clear() would discard the view state
        // it writes into the same bundle.
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onBackPressed() {

        // super runs first and finishes this activity; the intent below then opens the menu screen
        // as a new activity.
        super.onBackPressed();

        FoodOrderAddtoMyOrder foodOrderAddtoMyOrd = new FoodOrderAddtoMyOrder();
        String itemcount = String.valueOf(foodOrderAddtoMyOrd.getItemName().size());
        String Cartsizevalue;

        // Cartsizevalue is a flag, not a count. An empty cart gives "0", and 3 items give "1".
        if (itemcount.equalsIgnoreCase("0")) {
            Cartsizevalue = "0";
        } else {
            Cartsizevalue = "1";
        }


        GlobalClass.getInstance();
        SharedPreferences hs = getSharedPreferences("Homesettings", 0);
        String ThemeStyle = hs.getString("ThemeStyle", "");

        // Only a ThemeStyle of "Manorama", in any letter case, goes to SingleLocation. An unset
        // value reads as "" and goes to FoodOrdering. Both intents carry the same extras, so a key
        // added to one must be added to the other.
        if (ThemeStyle.equalsIgnoreCase("Manorama")) {
            Intent in = new Intent(this, SingleLocation.class);
            in.putExtra("CompanyName", cname);
            in.putExtra("EMPLOYEEUSERID", emp_user_id);
            in.putExtra("EMPLOYEENAME", emp_name);
            in.putExtra("EMPLOYEEMAILID", emp_email_id);
            in.putExtra("UserId", userId);
            in.putExtra("FirstName", firstName);
            in.putExtra("UserEmail", emailid);
            in.putExtra("LastName", lastName);
            in.putExtra("Logo", logo);
            in.putExtra("AddressId", useraddid);
            in.putExtra("KEY_COMPANYID", CompanyId);
            in.putExtra("PageName", PageName);
            in.putExtra("AppId", AppId);
            in.putExtra("bgColor", bgColor);
            // The extra key is spelled "ForeColour", unlike the field ForeColor.
            in.putExtra("ForeColour", ForeColor);
            in.putExtra("AppName", AppName);
            in.putExtra("ButtonTextColor", ButtonTextColor);
            in.putExtra("TabColor", TabColor);
            in.putExtra("HeaderTextColor", HeaderTextColor);
            in.putExtra("FontSize", FontSize);
            in.putExtra("FontStyle", FontStyle);
            in.putExtra("FontWeight", FontWeight);
            in.putExtra("ButtonFontSize", ButtonFontSize);
            in.putExtra("ButtonFontStyle", ButtonFontStyle);
            in.putExtra("ButtonFontWeight", ButtonFontWeight);
            in.putExtra("HeaderFontSize", HeaderFontSize);
            in.putExtra("HeaderFontStyle", HeaderFontStyle);
            in.putExtra("HeaderFontWeight", HeaderFontWeight);
            in.putExtra("LocationId", LocationId);
            in.putExtra("REORDER", ReOrder);
            in.putExtra("Cartsizevalue", Cartsizevalue);
            in.putExtra("TitleVisible", TitleVisible);
            in.putExtra("LogoVisible", LogoVisible);
            startActivity(in);
        } else {
            Intent in = new Intent(this, FoodOrdering.class);
            in.putExtra("CompanyName", cname);
            in.putExtra("EMPLOYEEUSERID", emp_user_id);
            in.putExtra("EMPLOYEENAME", emp_name);
            in.putExtra("EMPLOYEEMAILID", emp_email_id);
            in.putExtra("UserId", userId);
            in.putExtra("FirstName", firstName);
            in.putExtra("UserEmail", emailid);
            in.putExtra("LastName", lastName);
            in.putExtra("Logo", logo);
            in.putExtra("AddressId", useraddid);
            in.putExtra("KEY_COMPANYID", CompanyId);
            in.putExtra("PageName", PageName);
            in.putExtra("AppId", AppId);
            in.putExtra("bgColor", bgColor);
            in.putExtra("ForeColour", ForeColor);
            in.putExtra("AppName", AppName);
            in.putExtra("ButtonTextColor", ButtonTextColor);
            in.putExtra("TabColor", TabColor);
            in.putExtra("HeaderTextColor", HeaderTextColor);
            in.putExtra("FontSize", FontSize);
            in.putExtra("FontStyle", FontStyle);
            in.putExtra("FontWeight", FontWeight);
            in.putExtra("ButtonFontSize", ButtonFontSize);
            in.putExtra("ButtonFontStyle", ButtonFontStyle);
            in.putExtra("ButtonFontWeight", ButtonFontWeight);
            in.putExtra("HeaderFontSize", HeaderFontSize);
            in.putExtra("HeaderFontStyle", HeaderFontStyle);
            in.putExtra("HeaderFontWeight", HeaderFontWeight);
            in.putExtra("LocationId", LocationId);
            in.putExtra("REORDER", ReOrder);
            in.putExtra("Cartsizevalue", Cartsizevalue);
            in.putExtra("TitleVisible", TitleVisible);
            in.putExtra("LogoVisible", LogoVisible);
            startActivity(in);
        }

    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        getMenuInflater().inflate(R.menu.user_items_edit, menu);
        // postodelete must be a valid index into itemname, itemquan, timeperiodid, itemqid and the
        // selected items list, or these calls throw IndexOutOfBoundsException.
        Itemname1 = itemname.get(postodelete);
        itemQuan1 = itemquan.get(postodelete);

        // The copy constructor gives a separate map, so later changes to SelectedItems leave the
        // stored list entry untouched.
        SelectedItems = new HashMap<>((Map) FoodOrderAddtoMyOrder.getSelectedItemslist().get(postodelete));

        // "Price" + '0' appends the char, giving the key "Price0".
        ItemPrice1 = SelectedItems.get("Price" + '0');
        timePeriod1 = timeperiodid.get(postodelete);
        // orderAddtoMyOrder must be assigned before the menu opens; it has no value at its
        // declaration.
        ItemDescByItemName1 = orderAddtoMyOrder.getItemDescByPositon(postodelete);

        ItemId1 = itemqid.get(postodelete);
        ItemItemOprice1 = orderAddtoMyOrder.getItemItemOprice(postodelete);
        // Falls back to the current price when no original price is stored for this position.
        if (ItemItemOprice1 == null){
        	ItemItemOprice1 = ItemPrice1;
        }
        ItemImagetxtByItemName1 = orderAddtoMyOrder.getItemImagetxtByItemName(postodelete);

        menu.setHeaderTitle(Itemname1);

    }



}
