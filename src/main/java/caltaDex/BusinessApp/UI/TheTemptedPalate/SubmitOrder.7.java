package caltaDex.BusinessApp.UI.TheTemptedPalate;
import android.app.ListActivity;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Holds the order settings one vendor and location use, as strings read from the service
 * responses. A field is null when the response gave no value.
 */
public class SubmitOrder extends ListActivity {


    String AcceptDelivery;
    String AcceptPickupFoodOrders;
    String DeliveryFee;
    String TaxFee;
    String CertainAmount;
    String DzoneDeliveryfee;
    String DzoneMinimumOrder;
    String DzoneCertainAmount;
    /**
     * A static copy of TaxFee, shared by every instance and readable without one. Only
     * getDeliveryandTaxfee writes it.
     */
    static String Taxfee2;
    String PaypalCommissionPercentage,TransactionFee;
    String DeliveryMinimum;

    /**
     * Both methods make blocking HTTP calls, so they must run off the Android main thread.
     */
    class ProgressTask extends AsyncTask<Void, Void, Void> {

        /**
         * Fills PaypalCommissionPercentage and TransactionFee for the vendor. The vendor name goes
         * into the XML verbatim, so it must not contain markup characters.
         */
        private void getVendorPricelist(String string) {

            try {
                XMLParser parser = new XMLParser();


                String myxml = "<GetAdminRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>PaymentTypeSelectByVendorName</GetAction><VendorName>"
                        + string + "</VendorName></GetAdminRequest>";


                HttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(
                        "https://www.service-host.example/Services/AdminService.svc/json/GetXml?APIKEY=YOUR_API_KEY");

                Log.i("WCFS", httpPost.toString());

                StringEntity se = new StringEntity(myxml, "UTF-8");

                se.setContentType("text/xml");

                httpPost.setHeader("Content-Type",
                        "application/xml;charset=UTF-8");

                httpPost.setEntity(se);

                HttpResponse httpResponse = httpClient.execute(httpPost);

                Log.i("WCFS", httpResponse.getStatusLine().toString());

                String xml = EntityUtils.toString(httpResponse.getEntity());
                Document doc = parser.getDomElement(xml);
                doc.getDocumentElement();
                NodeList nl = doc.getElementsByTagName("PaymentTypeListByVendorName");
                // no payment type entries: clear the fee values
                if(nl.getLength()==0){
                    PaypalCommissionPercentage = null;
                    TransactionFee = null;

                }
                else {
                    // Each child overwrites both fields, so with several entries the last child of
                    // the last entry wins. An entry with no children resets both fields to null.
                    for (int i1 = 0; i1 < nl.getLength(); i1++) {
                        NodeList idl = nl.item(i1).getChildNodes();
                        if(idl.getLength()==0){
                            PaypalCommissionPercentage = null;
                            TransactionFee = null;

                        }
                        else {
                            for (int i3 = 0; i3 < idl.getLength(); i3++) {
                                Element e1 = (Element) idl.item(i3);

                                PaypalCommissionPercentage =
                                        parser.getValue(e1,
                                                "CommissionPercentage").toString();
                                TransactionFee =
                                        parser.getValue(e1,
                                                "TransactionFee").toString();
                            }
                        }

                    }
                }}catch (Exception e) { e.printStackTrace(); }


        }
        /**
         * The delivery fee, certain amount and minimum come from the Dzone fields. Those must be
         * set before this runs, or the copies will be null.
         */
        private void getDeliveryandTaxfee(String locationid) {
            XMLParser parser = new XMLParser();

            HttpClient httpClient = new DefaultHttpClient();

            String myxml = "<GetOrderRequest xmlns = 'http://schemas.datacontract.org/2004/07/eCloudBiz.DomainModel' xmlns:i = 'http://www.w3.org/2001/XMLSchema-instance'><GetAction>GetOrdersSettingsbyLocationId</GetAction><LocationId>"
                    + locationid + "</LocationId></GetOrderRequest>";

            HttpPost httpPost = new HttpPost(
                    "https://www.service-host.example/Services/OrderService.svc/json/GetXml?APIKEY=YOUR_API_KEY");

            Log.i("WCFS", httpPost.toString());

            StringEntity se = null;
            try {
                se = new StringEntity(myxml, "UTF-8");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }

            se.setContentType("text/xml");

            httpPost.setHeader("Content-Type",
                    "application/xml;charset=UTF-8");

            httpPost.setEntity(se);
            try {

                HttpResponse httpResponse = httpClient.execute(httpPost);

                Log.i("WCFS", httpResponse.getStatusLine().toString());

                String xml = EntityUtils.toString(httpResponse.getEntity());
                Document doc = parser.getDomElement(xml);
                Element e = doc.getDocumentElement();
                // The search starts at the root element. If no entry matches, the loop never runs
                // and every field keeps its earlier value. The vendor lookup clears its fields in
                // that case.
                NodeList nl = e.getElementsByTagName("OrdersSettingsListByAppId");
                System.out.println(nl.getLength());
                for (int i1 = 0; i1 < nl.getLength(); i1++) {

                    NodeList idl = nl.item(i1).getChildNodes();
                    System.out.println(idl.getLength());
                    if(idl.getLength()==0){
                        TaxFee = null;
                        DeliveryFee = null;
                        CertainAmount = null;
                        AcceptDelivery = null;
                        AcceptPickupFoodOrders = null;
                        DeliveryMinimum = null;
                    }
                    else {
                        for (int i3 = 0; i3 < idl.getLength(); i3++) {

                            Element e1 = (Element) idl.item(i3);
                            AcceptDelivery = parser.getValue(e1, "AcceptDelivery");
                            System.out.println("KEY_ACCEPTDELIVERY "+parser.getValue(e1, "AcceptDelivery"));
                            AcceptPickupFoodOrders = parser.getValue(e1, "AcceptPickupFoodOrders");
                            System.out.println("KEY_ACCEPTPICKUP "+parser.getValue(e1, "AcceptPickupFoodOrders"));
                            // delivery values come from the delivery zone settings
                            DeliveryFee = DzoneDeliveryfee;
                            System.out.println("KEY_DELIVERYFEE "+DeliveryFee);
                            TaxFee = parser.getValue(e1, "TaxesByState");
                            System.out.println("KEY_TAXFEE "+ parser.getValue(e1, "TaxesByState"));
                            // Keeps the static copy in step with the tax value just read.
                            Taxfee2 = TaxFee;
                            CertainAmount = DzoneCertainAmount;
                            System.out.println("KEY_CERTAINAMOUNT "+CertainAmount);
                            DeliveryMinimum = DzoneMinimumOrder;
                            System.out.println("DeliveryMinimum"+DeliveryMinimum);
                        }
                    }

                }

            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

    }
}
