package app.settings2;

/** A payment gateway as the invoice payment options list it: app, state, logo and whether it is a wallet. */
public class PaymentGateway {
    public String appName = "";
    public String active = "F";
    public String businessAppId = "";
    public String description = "";
    public String logoUrl = "";
    public String isWallet = "";

    public PaymentGateway() {}
}
