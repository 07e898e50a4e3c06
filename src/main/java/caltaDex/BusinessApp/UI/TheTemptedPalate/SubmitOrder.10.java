package caltaDex.BusinessApp.UI.TheTemptedPalate;
import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class SubmitOrder extends ListActivity {
	Button Redeem;
	String AppId;
	int PromoCount;
	String PromotionName,PromotionType,OrderMinimum,OrderMaximum,DiscountAmount,MaxDiscountAmount,DiscountType,MaxDiscountType,UserFirstorder;
	String LocationId;
	String userId;
	String ErrorMessage;
	EditText PromotionCode;
	String PromotionCode1,AuthorizationError,SuccessMsg;
	boolean click=true;
	int count1;
	ProgressDialog dialog;
	class ProgressTaskforPromoCheck extends AsyncTask<Void, Void, Void>
	{
		String AppId1,PromotionCode11,promosubtotal1;
		/**
		 * Values are captured when the task is created. The requests below read AppId and
		 * PromotionCode1 from the activity instead.
		 */
		public ProgressTaskforPromoCheck(String AppId1,
				String PromotionCode11, String promosubtotal1) {
			this.AppId1=AppId1;
			this.PromotionCode11 = PromotionCode11;
			this.promosubtotal1 = promosubtotal1;
		}

		/**
		 * Both flags start at 0 for each task instance and are set to 1 only when their list has
		 * child nodes.
		 */
		int PromoCodeValidityList,GetCouponDetailsByIdList;
		Dialog dialog2;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog2=new Dialog(SubmitOrder.this);
			dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog2.setContentView(R.layout.dialog);
			// The dialog cannot be closed by the user; only onPostExecute dismisses it.
			dialog2.setCancelable(false);
			TextView textview=(TextView) dialog2.findViewById(R.id.textView7);
			textview.setText("Loading Please Wait..");
			dialog2.show();
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			// Results go back through fields, not the Void result; onPostExecute reads what this
			// call set.
			checkValidCoupon1(AppId1,PromotionCode11,promosubtotal1);
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			dialog2.dismiss();
			// Both flags stay 0 when neither lookup produced a list with children, including when
			// a request failed before setting them.
			if(PromoCodeValidityList == 0 && GetCouponDetailsByIdList == 0)
			{
				Toast.makeText(getApplicationContext(), ErrorMessage, Toast.LENGTH_LONG).show();
				// Each failure path sets click back to true and restores the button background;
				// paths that call addPromotoOrder leave both untouched.
				click=true;
				Redeem.setBackgroundResource(R.drawable.go_btn_bg);
			}
			// PromoCount is a field of the activity, not of this task, so a value left by an
			// earlier check carries over unless a lookup resets it.
			if(PromoCount == 0)
			{
				click=true;
				Redeem.setBackgroundResource(R.drawable.go_btn_bg);
			}
			else
			{
				if(userId == null)
				{
					addPromotoOrder();
				}
				else 
				{
					if(count1 == 2)
					{
						addPromotoOrder();
					}
					else
					{
						// Check whether this user has already reached the usage limit of the promo code
						try{
							XMLParser parser =new XMLParser();
							HttpClient httpClient = new DefaultHttpClient();
							String myxml = "<GetPromotionCodeRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>PromocodeMaxLimitByUserid</GetAction><PromoCode>"+escapeXml(PromotionCode1)+"</PromoCode><UserId>"+escapeXml(userId)+"</UserId></GetPromotionCodeRequest>";
							HttpPost httpPost = new HttpPost("https://www.backend.example/Services/PromotionCodeService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
							System.out.println("Promo myxml1" + myxml);
							Log.i("WCFS", httpPost.getURI().getPath());
							StringEntity se = new StringEntity(myxml, "UTF-8");  
				            se.setContentType("text/xml"); 
				            // HttpClient adds the entity's content type only when no Content-Type
				            // header is present, so this header is the one sent.
				            httpPost.setHeader("Content-Type","application/xml;charset=UTF-8");
				            httpPost.setEntity(se);
				            HttpResponse httpResponse = httpClient.execute(httpPost);
				            Log.i("WCFS", httpResponse.getStatusLine().toString());
				            String xml = EntityUtils.toString(httpResponse.getEntity());
				            Document doc = parser.getDomElement(xml); 
				            Element r = (Element) doc.getDocumentElement();
				            // AuthorizationError and SuccessMsg are refreshed only when an
				            // Already10Questions element has children; otherwise the values from a
				            // previous check remain.
				            NodeList nl = r.getElementsByTagName("Already10Questions");
							 for (int i = 0; i < nl.getLength(); i++) {
			 		   NodeList chequed = nl.item(i).getChildNodes();
			 		   if(chequed.getLength() != 0)
			 		   {  
			 			  AuthorizationError = parser.getValue(r, "AuthorizationError").toString();
			 				SuccessMsg = parser.getValue(r, "SuccessMsg").toString();
			 		   }
							 }
							 // Exactly one of the two messages must be non-empty. If both are
							 // empty or both are set, nothing happens and click keeps its current
							 // value.
							 if(AuthorizationError.equalsIgnoreCase("") && !SuccessMsg.equalsIgnoreCase(""))
				             {
				            	 addPromotoOrder();
				             }
							 else if(!AuthorizationError.equalsIgnoreCase("") && SuccessMsg.equalsIgnoreCase(""))
							 {
								 click=true;
									Redeem.setBackgroundResource(R.drawable.go_btn_bg);
								 Toast.makeText(SubmitOrder.this, AuthorizationError, Toast.LENGTH_LONG).show();
							 }
						}catch(Exception e1)
						{
							e1.printStackTrace();
						}
					}
				}
				
			}
		}
		
		private void checkValidCoupon1(String appId, String promotionCode,
				String promosubtotal) {
			try{
				XMLParser parser =new XMLParser();
				HttpClient httpClient = new DefaultHttpClient();
				 String myxml = "<GetPromotionCodeRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'>" +
					    		"<AppId>"+AppId+"</AppId>" +
					    		"<GetAction>PromoCodeValidityCheck</GetAction>" +
					    		"<Platforms>Android Apps</Platforms>" +
					    		"<PromoCode>"+escapeXml(PromotionCode1)+"</PromoCode>" +
					    				"</GetPromotionCodeRequest>";
				 
				HttpPost httpPost = new HttpPost("https://www.backend.example/Services/PromotionCodeService.svc/json/ValidateXml?APIKEY=YOUR_API_KEY");
				System.out.println("checkValidCoupon " + myxml);
				Log.i("WCFS", httpPost.getURI().getPath());
				StringEntity se = new StringEntity(myxml, "UTF-8");  
	            se.setContentType("text/xml"); 
	            httpPost.setHeader("Content-Type","application/xml;charset=UTF-8");
	            httpPost.setEntity(se);
	            HttpResponse httpResponse = httpClient.execute(httpPost);
	            Log.i("WCFS", httpResponse.getStatusLine().toString());
	            String xml = EntityUtils.toString(httpResponse.getEntity());
	            Document doc = parser.getDomElement(xml); 
	            Element r = (Element) doc.getDocumentElement();
	            NodeList nl = r.getElementsByTagName("PromoCodeValidityList");
	            for (int i = 0; i<nl.getLength(); i++) {
	            	   NodeList chequed = nl.item(i).getChildNodes();
	            	   if(chequed.getLength() != 0)
	            	   {
	            		   // Every child node must be an Element. A text node such as whitespace
	            		   // between tags throws ClassCastException, which the outer catch
	            		   // swallows, leaving fields set by earlier children.
	            		   for(int j=0; j<chequed.getLength(); j++) {
	            			   Element e = (Element) chequed.item(j);
	            			   // r is repointed at each child, so a later empty
	            			   // PromoCodeValidityList node reads ErrorMessage from the last child
	            			   // element rather than the document root.
	            			   r = e;
	            		   
	            		   	   PromoCodeValidityList=1;
	            		   	   PromoCount = 1;
	            		   	   PromotionName = parser.getValue(e, "PromotionName").toString();
	            		   	   OrderMinimum = parser.getValue(e, "OrderMinimum").toString();
	            		   	   OrderMaximum = parser.getValue(e, "OrderMaximum").toString();
	            		   	   PromotionType = parser.getValue(e, "PromotionType").toString();
	            		   	   DiscountAmount = parser.getValue(e, "DiscountAmount").toString();
	            		   	   MaxDiscountAmount = parser.getValue(e, "MaxDiscountAmount").toString();
	            		   	   DiscountType = parser.getValue(e, "DiscountType").toString();
	            		   	   MaxDiscountType = parser.getValue(e, "MaxDiscountType").toString();
	            		   	   UserFirstorder = parser.getValue(e, "UserFirstorder").toString();
	            		   }
	            		   
	            		   System.out.println("promosubtotal " + promosubtotal);
	            		   System.out.println("OrderMaximum " + OrderMaximum);
	            		   // Cap rule: when the subtotal reaches OrderMaximum, the max-discount
	            		   // pair replaces the normal pair. With subtotal "120.00" and
	            		   // OrderMaximum "100", DiscountAmount becomes MaxDiscountAmount. A
	            		   // non-numeric value throws NumberFormatException, caught below.
	            		   if(OrderMaximum != null && !OrderMaximum.equalsIgnoreCase(""))
	            		   {
	            		   if(Double.parseDouble(promosubtotal) >= Double.parseDouble(OrderMaximum))
	            		   {
	            			   DiscountAmount = MaxDiscountAmount;
	            			   DiscountType = MaxDiscountType;
	            		   }
	            		   }
	            	   }
	            	   else
	            	   {
	            		   PromoCodeValidityList=0;
	            		   // Any error text is read before the coupon fallback, so it is what gets
	            		   // shown if the coupon lookup also finds nothing.
	            		   ErrorMessage = parser.getValue(r, "ErrorMessage").toString();
	             		System.out.println("ErrorMessage " + ErrorMessage);
	            		click=true;
	            			 
	            	   		// Not a valid promotion code; try it as a coupon code of this location
	            	   		try{
	           		             DefaultHttpClient httpClient1 = new DefaultHttpClient();
	           		             XMLParser parser1 =new XMLParser();
	           		                String myxml1 = "<GetCouponRequest xmlns='http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>CouponDetailsByCodeandLocationId</GetAction><coupons><LocationId>"+ LocationId + "</LocationId><Type>Coupon</Type><code>"+escapeXml(PromotionCode.getText().toString())+"</code></coupons></GetCouponRequest>";
	           		                HttpPost httpPost1 = new HttpPost("https://www.backend.example/Services/CouponService.svc/json/GetXml?APIKEY=YOUR_API_KEY");
	           		                Log.i("WCFS", httpPost1.getURI().getPath());
	           		                StringEntity se1 = new StringEntity(myxml1, "UTF-8");  
	           		                se1.setContentType("text/xml");
	           		                httpPost1.setHeader("Content-Type","application/xml;charset=UTF-8");
	           		                httpPost1.setEntity(se1); 
	           		                HttpResponse httpResponse1 = httpClient1.execute(httpPost1);
	           		                Log.i("WCFS", httpResponse1.getStatusLine().toString());
	           		                String xml1 = EntityUtils.toString(httpResponse1.getEntity());  
	           		                Document doc1 = parser1.getDomElement(xml1); 
	           		                Element r1 = (Element) doc1.getDocumentElement();
	            		   NodeList nl1 = r1.getElementsByTagName("GetCouponDetailsByIdList");
	   		            for (int i1 = 0; i1<nl1.getLength(); i1++) {
	   		               NodeList chequed1 = nl1.item(i1).getChildNodes();
	   		               if(chequed1.getLength() != 0)
	    		   	    	 {
	   		            	   // count1 == 2 marks a hit from the location coupon lookup;
	   		            	   // onPostExecute then skips the per-user limit request.
	   		            	   count1 = 2;
	   		            	   GetCouponDetailsByIdList = 1;
	   		            	   // As with promotions, when several children are present the last
	   		            	   // one's values win.
	   		            	   for(int j1=0; j1<chequed1.getLength(); j1++) {
	       		            	   Element e1 = (Element) chequed1.item(j1); 
	       		            	   PromoCount = 1;
	       		            	   PromotionName = parser1.getValue(e1, "Title").toString();
	       		            	   // Both the minimum and the maximum come from MaxAmount, and
	       		            	   // both discount pairs come from the same tags, so the cap swap
	       		            	   // below leaves the values unchanged.
	       		            	   OrderMinimum = parser1.getValue(e1, "MaxAmount").toString();
	       		            	   OrderMaximum = parser1.getValue(e1, "MaxAmount").toString();
	       		            	   PromotionType = "User Discount";
	       		            	   DiscountAmount = parser1.getValue(e1, "Discount").toString();
	       		            	   MaxDiscountAmount = parser1.getValue(e1, "Discount").toString();
	       		            	   DiscountType = parser1.getValue(e1, "DiscountType").toString();
	       		            	   MaxDiscountType = parser1.getValue(e1, "DiscountType").toString();
	       		            	   System.out.println("DiscountAmount: "+DiscountAmount);
	   		            	   }
	   		            	   if(OrderMaximum != null && !OrderMaximum.equalsIgnoreCase(""))
		            		   {
		            		   if(Double.parseDouble(promosubtotal) >= Double.parseDouble(OrderMaximum))
		            		   {
		            			   DiscountAmount = MaxDiscountAmount;
		            			   DiscountType = MaxDiscountType;
		            		   }
		            		   }
	    		   	    	 }
	    		   	    	 else
	    		   	    	 {
	    		   	    		 // Marks the code as neither a promotion nor a coupon, so
	    		   	    		 // onPostExecute shows the error and allows a retry.
	    		   	    		 GetCouponDetailsByIdList = 0;
	    		   	    		 count1=1;
	    		   	    		 PromoCount = 0;
	    		   	    	 }
	    		   		 }
	   		        		}catch(Exception e){
	   		        			e.printStackTrace();
	   		        		}
	            	   }
	    		   }
			}catch(Exception e)
			{
				e.printStackTrace();
			}
		}

		// Escapes a value for use as XML element text; null stays null
		private String escapeXml(String value) {
			return value == null ? null : TextUtils.htmlEncode(value);
		}
	}
}
