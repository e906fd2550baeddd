package app.wallet.recharge;

/**
 * The PKCE code verifier made for one Amazon Pay authorization attempt; the authorization result
 * is sent back with it.
 */
public class PkceParams {
    public String codeVerifier;
}
