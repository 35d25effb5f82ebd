package cn.telvebex.sdk.constant;

/**
 * Base of the constant classes; BillingConstants adds the billing values.
 */
public class Constants {

}
