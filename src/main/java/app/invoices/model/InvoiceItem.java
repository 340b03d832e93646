package app.invoices.model;

/**
 * One invoice row of a status tab (request 4064).
 */
public class InvoiceItem {
    public String invoiceId = "";
    public String clientName = "";
    public String grandTotal = "";
    public String payStatus = "";
    public String invoiceType = "";
    public String merchantInvoiceNo = "";
}
