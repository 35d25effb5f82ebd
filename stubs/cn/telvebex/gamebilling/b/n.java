/*
 * Stand-in for the billing SDK's purchase callback (obfuscated name n), with the three answers the game implements
 * in BillingListener: b = paid; a and c = not paid.
 */
package cn.telvebex.gamebilling.b;

public interface n {
	void a(String productId);

	void b(String productId);

	void c(String productId);
}
