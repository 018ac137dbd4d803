// Stand-in for the host server's web-service stack: the listener a reliably sent message tells
// how its delivery went (SAFHandler calls it once the message is taken or its retries are spent).
package weblogic.webservice;

public interface ReliableDelivery {
    void onDeliverySuccess();

    void onDeliveryFailure(String faultDetail, String faultCode);
}
