/*
 * Lists each deep-link template the app recognizes as a URI string, with brace-wrapped segments or
 * query values marking the parts to capture. DeepLinkResolver scans these entries in declaration
 * order, and the first one whose scheme, host and fixed path segments fit an incoming URI wins.
 * Targets come in pairs, one per app scheme or web host, and both members of a pair resolve to the
 * same navigation params.
 */
package app.deeplink

enum class DeepLinkPattern(val uri: String) {
    ArchiveEpisode("firstapp://episode_archives/{episode_id}"),
    NatsliveArchiveEpisode("secondapp://episode_archives/{episode_id}"),
    DeeplinkResolver("https://www.firstapp.example/episodes/{episode_id}"),
    DeeplinkNatsliveResolver("https://secondapp.example/episodes/{episode_id}"),
    Episode("firstapp://episodes/{episode_id}"),
    NatsliveEpisode("secondapp://episodes/{episode_id}"),
    Campaign("https://www.firstapp.example/campaign?campaign_code={campaign_code}&serial_code={serial_code}"),
    NatsliveCampaign("https://secondapp.example/campaign?campaign_code={campaign_code}&serial_code={serial_code}"),
    Shop("https://www.firstapp.example/shop?ec_product_rule_id={ec_product_rule_id}"),
    NatsliveShop("https://secondapp.example/shop?ec_product_rule_id={ec_product_rule_id}"),
    EcProduct("firstapp://ec-product-rules/{ec_product_rule_id}"),
    NatsliveEcProduct("secondapp://ec-product-rules/{ec_product_rule_id}"),
    PayPay("firstapp://paypay-callback?url={financier_callback_url}"),
    NatslivePayPay("secondapp://paypay-callback?url={financier_callback_url}"),
    Top("firstapp://top"),
    NatsliveTop("secondapp://top"),
    DropUserComplete("firstapp://user-drop-complete"),
    NatsliveDropUserComplete("secondapp://user-drop-complete"),
}
