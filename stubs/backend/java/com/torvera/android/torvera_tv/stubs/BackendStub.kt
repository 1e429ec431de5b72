/*
 * BackendStub: a stand-in for the app's own servers, for tests and local starts. It is no part of
 * the app. One HTTP server on 127.0.0.1 answers
 *  - the REST API v2 (api/QuavoLixApi, the older core/data/api/QuavoLixService) under /api/v2/...,
 *  - the live feedback API (api/EpisodeFeedbackApi) under /v1/...,
 *  - GraphQL (api/QuavoLixGraphqlClient) at /graphql, by operationName,
 *  - the streams the store names (/streams/...): each a live HLS playlist with no segment yet,
 *  - the realtime subscriptions of the live screen (AppSync's stand-in client) at /graphql/realtime:
 *    a long poll. A request without `after` opens the subscription and answers the current cursor at
 *    once; a request with `after=<cursor>` waits (up to 20 s) for pushes of the document's root field
 *    for its episodeId and answers them, each as {"data": ...} cut down to the document's selection,
 *    with the next cursor. Posting a comment, hearts or a stamp, entering a live episode and the
 *    studio's live events (POST /v1/episodes/{id}/live_events) push to the subscribers.
 * Everything it answers comes from one JSON tree loaded from backend-seed.json: "nodes" holds the
 * GraphQL-shaped objects (key "Type-n"; "@Type-n" in a value refers to another node; the GraphQL id
 * is base64("Type-n"), the REST id is n), the other top-level entries hold REST-only data. Writes
 * change the tree, so later reads see them. REST answers are rendered from the same nodes
 * (camelCase keys become snake_case, enum values lower case, "rest_defaults" and a node's "rest"
 * add the REST-only fields). GraphQL answers: each served operation name has its entry below
 * (mutations write, then give their payload); the response is the store's objects cut down to the
 * document's selection (aliases, fragments, @include/@skip); a connection field with arguments
 * (episodes, programs, ...) lists the nodes of its type that refer to the parent and match the
 * arguments by field name. "{base}" in any answer stands for the server's own address. While the
 * store's "maintenance" holds a message, every API call answers 503 MAINTENANCE_MODE with it.
 */
package com.torvera.android.torvera_tv.stubs

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.concurrent.Executors

class BackendStub private constructor(val db: JsonObject) {
    private lateinit var server: HttpServer
    /** Base URL of the REST API and of the feedback API, with a trailing slash. */
    lateinit var baseUrl: String
        private set
    val graphqlUrl get() = baseUrl + "graphql"

    class Req(val method: String, val path: String, val query: Map<String, String>, val form: Map<String, String>,
              val body: String, val headers: Map<String, String>, val p: List<String>) {
        fun arg(k: String) = form[k] ?: query[k]
        fun id(i: Int = 0) = p[i].toInt()
    }
    private class Refused(code: String, val extensions: JsonObject = JsonObject()) : Exception(code)
    class Resp(val code: Int, val body: JsonElement?, val headers: Map<String, String> = emptyMap(), val raw: ByteArray? = null)

    private operator fun JsonElement.get(k: String): JsonElement? = asJsonObject[k]
    private val nodes get() = db.getAsJsonObject("nodes")
    private val user get() = node(db["viewer"].asString)!!
    private val cart get() = node(db["cart"].asString)!!
    private fun ref(k: String) = JsonPrimitive("@" + db[k].asString)
    private fun list(name: String) = db.getAsJsonArray(name) ?: JsonArray().also { db.add(name, it) }
    private fun now() = OffsetDateTime.now(ZoneOffset.ofHours(9)).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"))
    private fun next(name: String) = (db["seq_$name"]?.asInt ?: 100).also { db.addProperty("seq_$name", it + 1) }
    private fun obj(vararg kv: Pair<String, Any?>) = JsonObject().apply { kv.forEach { (k, v) -> add(k, json(v)) } }
    private fun json(v: Any?): JsonElement = when (v) {
        null -> JsonNull.INSTANCE; is JsonElement -> v; is Number -> JsonPrimitive(v); is Boolean -> JsonPrimitive(v)
        is List<*> -> JsonArray().apply { v.forEach { add(json(it)) } }; else -> JsonPrimitive(v.toString())
    }
    private fun ok(v: Any?) = Resp(200, json(v))
    private fun none(code: Int = 204) = Resp(code, null)
    private fun error(code: Int, message: String, errorCode: Int = code) = Resp(code, obj("error_code" to errorCode, "message" to message))

    // ---- the node store ----
    fun node(key: String?): JsonObject? {
        if (key == null) return null
        nodes[key.removePrefix("@")]?.let { return it.asJsonObject }
        val (type, n) = key.removePrefix("@").substringBeforeLast('-') to key.substringAfterLast('-')
        return nodes.entrySet().firstOrNull { (k, _) -> k.substringAfterLast('-') == n && k.substringBeforeLast('-').endsWith(type) }?.value?.asJsonObject
    }
    private fun nodesOf(type: String) = nodes.entrySet().map { it.value.asJsonObject }.filter { it["__typename"].asString == type }
    private fun key(o: JsonObject) = o["__key"].asString
    private fun gid(key: String) = Base64.getEncoder().encodeToString(key.toByteArray())
    private fun ungid(id: String?) = id?.let { runCatching { String(Base64.getDecoder().decode(it)) }.getOrDefault(it) }
    /** Whether [n] refers to [ref] itself or through one node it refers to (a product through its episode to the program). */
    private fun refersTo(n: JsonObject, ref: String, hops: Int = 1): Boolean = n.entrySet().any { (_, v) ->
        (if (v.isJsonArray) v.asJsonArray.toList() else listOf(v)).any { e ->
            e == JsonPrimitive(ref) || hops > 0 && e.isJsonPrimitive && e.asString.startsWith("@") && node(e.asString)?.let { refersTo(it, ref, hops - 1) } == true
        }
    }
    private fun addNode(type: String, o: JsonObject): JsonObject {
        val k = "$type-${next(type)}"; o.addProperty("__key", k); o.addProperty("__typename", type); nodes.add(k, o); return o
    }

    // ---- REST rendering of the store ----
    private val enumValue = Regex("[A-Z][A-Z0-9_]+")
    private fun snake(k: String) = k.replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
    fun rest(v: JsonElement?, depth: Int = 2): JsonElement {
        if (v == null || v.isJsonNull) return JsonNull.INSTANCE
        if (v.isJsonPrimitive && v.asJsonPrimitive.isString) {
            val s = v.asString
            if (s.startsWith("@")) return if (depth > 0) rest(node(s), depth - 1) else JsonNull.INSTANCE
            return if (enumValue.matches(s)) JsonPrimitive(s.lowercase()) else v
        }
        if (v.isJsonArray) return JsonArray().apply { v.asJsonArray.forEach { add(rest(it, depth)) } }
        if (!v.isJsonObject) return v
        val o = v.asJsonObject
        val out = JsonObject()
        val type = o["__typename"]?.asString
        type?.let { db.getAsJsonObject("rest_defaults")[it]?.asJsonObject?.entrySet()?.forEach { (k, d) -> out.add(k, d) } }
        for ((k, e) in o.entrySet()) if (!k.startsWith("__") && k != "rest") out.add(snake(k), rest(e, depth))
        o["__key"]?.let { out.addProperty("id", it.asString.substringAfterLast('-').toInt()) }
        if (type == "Episode") out.addProperty("status", o["liveStatus"].asString.lowercase())
        o["rest"]?.asJsonObject?.entrySet()?.forEach { (k, e) -> out.add(k, rest(e, depth)) }
        return out
    }
    private fun viewer() = obj("gold_subscriber" to user["gold"], "continuous_gold_subscriber" to user["continuousGold"],
        "platinum_subscriber" to user["platinum"])
    private fun userEntity() = obj("id" to rest(user)["id"], "gold_subscriber" to user["gold"], "platinum_subscriber" to user["platinum"])
    private fun profile() = obj("name" to user["name"], "icon_image_url" to user["iconImageUrl"], "user" to userEntity())
    private fun ecProduct(p: JsonObject) = obj("id" to rest(p)["id"], "name" to p["name"], "summary" to p["summary"],
        "description" to p["description"], "has_gm_benefits" to !p["gmBenefits"].isJsonNull, "gm_benefits_description" to p["gmBenefitsDescription"],
        "preferred_image_url" to p["preferredImageUrl"],
        "ec_product_images" to p.getAsJsonArray("images").mapIndexed { i, im -> obj("id" to im.asJsonObject["id"].asString.toInt(), "priority" to i, "image_url" to im.asJsonObject["imageUrl"]) })
    private fun ecRule(p: JsonObject) = obj("id" to rest(p)["id"], "sale_status" to if (p["publicationStatus"].asString == "OPEN") "opened" else "closed",
        "price" to p["price"], "postage" to p["postage"], "raw_postage" to p["postage"], "maximum_quantity" to p["maximumQuantity"],
        "ec_product" to ecProduct(p), "enable_continuous_gold_subscriber_discount" to false, "preferred_name" to p["name"],
        "enable_paypay" to true, "cvs_bank_payment" to true)
    private fun ecOrder(item: JsonObject): JsonObject {
        val p = node(item["product"].asString)!!
        return obj("id" to rest(p)["id"], "subtotal" to item["subtotalPrice"], "quantity" to item["quantity"],
            "applied_unit_price" to item["unitPrice"], "ec_product_rule" to ecRule(p), "ec_product" to ecProduct(p))
    }
    private fun restCart() = cart.let { c -> obj("id" to rest(c)["id"], "total_price" to c["totalPrice"], "total_quantity" to c["totalQuantity"],
        "subtotal_price" to c["subtotalPrice"], "postage" to c["postage"], "raw_postage" to c["postage"],
        "ec_orders" to c.getAsJsonArray("orderItems").map { ecOrder(it.asJsonObject) }) }

    // ---- writes shared by REST and GraphQL ----
    /** Adds [change] of [product] to the cart; refuses (PRODUCT_CLOSED, PRODUCT_OUT_OF_STOCK) a product not on sale or more than its maximum. */
    private fun changeCart(product: JsonObject, change: Int): JsonObject {
        val items = cart.getAsJsonArray("orderItems")
        val ref = "@" + key(product)
        val item = items.map { it.asJsonObject }.firstOrNull { it["product"].asString == ref }
            ?: obj("product" to ref, "quantity" to 0, "unitPrice" to product["price"]).also { items.add(it) }
        val q = item["quantity"].asInt + change
        val max = product["maximumQuantity"]?.asInt ?: Int.MAX_VALUE
        val refused = if (change > 0 && product["publicationStatus"].asString != "OPEN") "PRODUCT_CLOSED" else if (q > max) "PRODUCT_OUT_OF_STOCK" else null
        if (refused != null) { if (item["quantity"].asInt == 0) items.remove(item); throw Refused(refused) }
        item.addProperty("quantity", maxOf(q, 0)); item.addProperty("subtotalPrice", maxOf(q, 0) * product["price"].asInt)
        if (q <= 0) items.remove(item)
        val all = items.map { it.asJsonObject }
        val sub = all.sumOf { it["subtotalPrice"].asInt }
        val postage = all.maxOfOrNull { node(it["product"].asString)!!["postage"].asInt } ?: 0
        cart.addProperty("subtotalPrice", sub); cart.addProperty("postage", postage)
        cart.addProperty("totalPrice", sub + postage); cart.addProperty("totalQuantity", all.sumOf { it["quantity"].asInt })
        return item
    }
    private fun payCart(method: String): JsonObject? {
        val items = cart.getAsJsonArray("orderItems").map { it.asJsonObject }
        if (items.isEmpty()) return null
        val n = next("receipt")
        val orders = items.map { val p = node(it["product"].asString)!!
            obj("subtotal" to it["subtotalPrice"], "quantity" to it["quantity"], "applied_unit_price" to it["unitPrice"],
                "ec_product" to obj("id" to rest(p)["id"], "name" to p["name"], "summary" to p["summary"], "preferred_image_url" to p["preferredImageUrl"])) }
        val receipt = obj("id" to n, "paid_at" to now(), "total_price" to cart["totalPrice"], "subtotal_price" to cart["subtotalPrice"],
            "total_quantity" to cart["totalQuantity"], "applied_postage" to cart["postage"], "order_code" to "EC-$n",
            "ec_orders" to orders, "payment_method" to method, "payment_url" to "{base}/web/payments/EC-$n", "status" to "not_send")
        list("ec_receipts").add(receipt)
        cart.add("orderItems", JsonArray()); listOf("subtotalPrice", "postage", "totalPrice", "totalQuantity").forEach { cart.addProperty(it, 0) }
        cart.addProperty("paymentMethod", method.uppercase())
        return receipt
    }
    private fun paged(r: Req, all: List<JsonElement>): Resp {
        val page = r.query["page"]?.toIntOrNull() ?: 1
        val per = r.query["per_page"]?.toIntOrNull() ?: 20
        val out = JsonArray().apply { all.drop((page - 1) * per).take(per).forEach { add(it) } }
        if (page * per >= all.size) return Resp(200, out)
        val q = (r.query + mapOf("page" to "${page + 1}", "per_page" to "$per")).entries.joinToString("&") { "${it.key}=${it.value}" }
        return Resp(200, out, mapOf("Link" to "<{base}${r.path.removePrefix("/")}?$q>; rel=\"next\""))
    }
    private fun episodes(status: String?, filter: (JsonObject) -> Boolean) = nodesOf("Episode").filter(filter).filter {
        status == null || status == it["liveStatus"].asString.lowercase() || status == "archived" && it["hasArchive"].asBoolean
    }.map { rest(it) }
    private fun panels(name: String) = obj("panels" to JsonArray().apply { db.getAsJsonArray(name).forEach { add(rest(it)) } })
    private fun url(path: String) = "{base}web/$path"

    // ---- REST routes: method, path (with {x} parts), handler ----
    private val routes: List<Triple<String, Regex, (Req) -> Resp>> = listOf<Triple<String, String, (Req) -> Resp>>(
        Triple("GET", "/api/v2/initialize_config", { ok(db["initialize_config"]) }),
        Triple("GET", "/api/v2/me", { ok(userEntity().apply { add("contactable", user["contactable"]); add("social_profiles", user.getAsJsonArray("identityProviders").map { obj("provider" to it.asString.lowercase()) }.let(::json)) }) }),
        Triple("GET", "/api/v2/user_profile", { ok(profile()) }),
        Triple("PATCH", "/api/v2/user_profile", { r ->
            val name = r.arg("name")?.trim()
            if (name.isNullOrEmpty() || name.length > 10) error(422, "name is invalid") else {
                user.addProperty("name", name)
                if (r.headers["content-type"]?.startsWith("multipart/") == true) user.addProperty("iconImageUrl", "{base}images/user_icon/${next("icon")}.jpg")
                ok(profile())
            }
        }),
        Triple("POST", "/api/v2/logout", { r -> list("push_tokens").removeAll { it.asJsonObject["sns_endpoint_arn"].asString == r.arg("sns_endpoint_arn") }; none() }),
        Triple("POST", "/api/v2/login", { ok(obj("id" to userEntity()["id"], "message_token" to user["messageToken"], "user_profile" to obj("name" to user["name"], "icon_image_url" to user["iconImageUrl"]), "gold_subscriber" to user["gold"])) }),
        Triple("POST", "/api/v2/firebase_login/{provider}", { r ->
            if (r.headers["x-natslive-provider-access-token"].isNullOrBlank() || r.p[0] !in setOf("facebook", "twitter")) error(401, "provider token missing")
            else ok(obj("custom_token" to user["customToken"]))
        }),
        Triple("GET", "/api/v2/live_episodes/{id}", { r -> node("Episode-${r.p[0]}")?.let { ok(obj("gold_subscriber" to user["gold"], "episode" to rest(it))) } ?: error(404, "not found") }),
        Triple("POST", "/api/v2/live_episodes/{id}/entry", { r -> node("Episode-${r.p[0]}")?.let {
            it.addProperty("userCount", it["userCount"].asInt + 1)
            publish("onPutUser", r.id(), obj("episodeId" to r.id(), "totalCount" to it["userCount"]))
            none(201)
        } ?: error(404, "not found") }),
        Triple("GET", "/api/v2/teachers/{id}", { r -> node("Teacher-${r.p[0]}")?.let { ok(rest(it)) } ?: error(404, "not found") }),
        Triple("GET", "/api/v2/teachers/{id}/episodes", { r -> paged(r, episodes(null) { refersTo(it, "@Teacher-${r.p[0]}") }) }),
        Triple("GET", "/api/v2/episodes", { r -> paged(r, episodes(r.query["status"]) { true }) }),
        Triple("GET", "/api/v2/programs/{id}/episodes", { r -> paged(r, episodes(r.query["status"]) { refersTo(it, "@Program-${r.p[0]}") }) }),
        Triple("POST", "/api/v2/episodes/{id}/episode_subscription", { r -> subscribe(r, true) }),
        Triple("DELETE", "/api/v2/episodes/{id}/episode_subscription", { r -> subscribe(r, false) }),
        Triple("POST", "/api/v2/google_play/order_codes", { r ->
            val sku = r.arg("sku")
            if (list("subscription_products").none { it.asJsonObject["sku"].asString == sku }) error(422, "unknown sku")
            else ok(obj("order_code" to "OC-${next("order_code")}").also { list("order_codes").add(obj("order_code" to it["order_code"], "sku" to sku)) })
        }),
        Triple("POST", "/api/v2/google_play/subscriptions", { r ->
            // the server's own check: only a receipt for an order code it issued makes the user gold
            val code = list("order_codes").map { it.asJsonObject }.firstOrNull { it["order_code"].asString == r.arg("order_code") }
            if (code == null || r.arg("receipt").isNullOrBlank() || r.arg("signature").isNullOrBlank()) error(422, "receipt rejected")
            else { code.addProperty("receipt", r.arg("receipt")); user.addProperty("gold", true); none(201) }
        }),
        Triple("GET", "/api/v2/google_play/products", { ok(list("subscription_products")) }),
        Triple("POST", "/api/v2/campaigns/{slug}/register", { r ->
            val c = db.getAsJsonObject("campaigns")[r.p[0]]?.asJsonObject
            val code = r.arg("serial_code")
            when {
                c == null -> error(404, "campaign not found", 40406)
                c["gold_only"]?.asBoolean == true && !user["gold"].asBoolean -> error(403, "for gold members only", 40301)
                code in c.getAsJsonArray("used_codes").map { it.asString } || code !in c.getAsJsonArray("serial_codes").map { it.asString } ->
                    error(403, "serial code is invalid or used", 40302)
                else -> { c.getAsJsonArray("used_codes").add(code); ok(obj("url" to c["url"])) }
            }
        }),
        Triple("POST", "/api/v2/opinions", { r -> r.arg("text")?.takeIf { it.isNotBlank() }?.let { list("opinions").add(obj("text" to it, "posted_at" to now())); none(201) } ?: error(422, "text is empty") }),
        Triple("GET", "/api/v2/notices", { r -> paged(r, list("notices").toList()) }),
        Triple("POST", "/api/v2/carts/{id}/ec_payment", { r ->
            if (r.id() != key(cart).substringAfterLast('-').toInt()) error(404, "cart not found")
            else payCart(r.arg("payment_method") ?: "credit_card")?.let { none(201) } ?: error(422, "nothing to pay: already purchased", 40013)
        }),
        Triple("GET", "/api/v2/ec_receipts", { r -> paged(r, list("ec_receipts").reversed().map { e -> e.asJsonObject.deepCopy().apply { add("ec_order", getAsJsonArray("ec_orders").firstOrNull()) } }) }),
        Triple("GET", "/api/v2/ec_receipts/{id}", { r -> list("ec_receipts").firstOrNull { it.asJsonObject["id"].asInt == r.id() }?.let { ok(it) } ?: error(404, "not found") }),
        Triple("GET", "/api/v2/cart", { ok(restCart()) }),
        Triple("GET", "/api/v2/cart_detail", { ok(obj("cart" to restCart(), "viewer" to viewer())) }),
        Triple("DELETE", "/api/v2/cart/ec_product_rules/{id}/ec_order", { r ->
            val p = node("SpecialShopProduct-${r.p[0]}")
            val item = cart.getAsJsonArray("orderItems").firstOrNull { it.asJsonObject["product"].asString == "@SpecialShopProduct-${r.p[0]}" }
            if (p == null || item == null) error(404, "not in cart") else { changeCart(p, -item.asJsonObject["quantity"].asInt); none() }
        }),
        Triple("PATCH", "/api/v2/cart/ec_product_rules/{id}/ec_order", h@{ r ->
            val p = node("SpecialShopProduct-${r.p[0]}") ?: return@h error(404, "not found")
            try { ok(ecOrder(changeCart(p, r.arg("quantity_change")?.toIntOrNull() ?: 0))) } catch (e: Refused) { error(422, e.message!!, 40004) }
        }),
        Triple("GET", "/api/v2/push_notification_setting", { ok(db["push_notification_setting"]) }),
        Triple("PATCH", "/api/v2/push_notification_setting", { r -> pushSetting(r) }),
        Triple("PUT", "/api/v2/push_notification_setting", { r -> pushSetting(r) }),
        Triple("GET", "/api/v2/ec_product_rules/{id}/url", { r -> node("SpecialShopProduct-${r.p[0]}")?.let { ok(obj("url" to url("ec_product_rules/${r.p[0]}"))) } ?: error(404, "not found") }),
        Triple("POST", "/api/v2/push_notification_tokens", { r ->
            val token = r.arg("device_token")
            if (token.isNullOrBlank()) error(422, "device_token is empty") else {
                val arn = r.arg("sns_endpoint_arn")?.takeIf { it.isNotBlank() } ?: "arn:stub:endpoint/${next("arn")}"
                list("push_tokens").add(obj("device_token" to token, "sns_endpoint_arn" to arn)); ok(obj("sns_endpoint_arn" to arn))
            }
        }),
        Triple("GET", "/api/v2/episodes/{id}/ec_product_rules", { r ->
            ok(obj("ec_product_rules" to nodesOf("SpecialShopProduct").filter { refersTo(it, "@Episode-${r.p[0]}") }.map { ecRule(it) },
                "viewer" to viewer(), "cart" to restCart()))
        }),
        Triple("POST", "/api/v2/episodes/{id}/gm_stamp_messages", { r ->
            val b = runCatching { JsonParser.parseString(r.body).asJsonObject }.getOrNull()
            if (b?.get("stamp_id") == null) error(422, "stamp_id missing") else {
                list("gm_stamp_messages").add(b.apply { addProperty("episode_id", r.id()) })
                val stamp = db.getAsJsonObject("stamps").entrySet().flatMap { it.value.asJsonArray }.flatMap { it.asJsonObject.getAsJsonArray("stamps") }
                    .map { it.asJsonObject }.firstOrNull { it["id"].asInt == b["stamp_id"].asInt }
                publish("onPutStamps", r.id(), obj("episodeId" to r.id(), "stamps" to listOf(obj("episodeId" to r.id(), "stampKey" to "s${next("stamp")}",
                    "postedAt" to (b["posted_at"] ?: now()), "stampId" to b["stamp_id"], "stampImageUrl" to stamp?.get("image_url"),
                    "userId" to userEntity()["id"], "point" to 0, "ticket" to 0, "userName" to user["name"], "userIconImageUrl" to user["iconImageUrl"]))))
                none(201)
            }
        }),
        Triple("GET", "/api/v2/stamp_sets", { ok(list("stamp_sets")) }),
        Triple("GET", "/api/v2/stamp_sets/{id}/stamps", { r -> db.getAsJsonObject("stamps")[r.p[0]]?.let { ok(it) } ?: error(404, "not found") }),
        Triple("GET", "/api/v2/special_shop_panels", { ok(list("special_shop_panels")) }),
        Triple("GET", "/api/v2/archive_panels", { ok(panels("archive_panels")) }),
        Triple("GET", "/api/v2/top_panels", { ok(panels("top_panels")) }),
        Triple("GET", "/api/v2/challenge/panels", { ok(db["challenge_panels"]) }),
        Triple("GET", "/api/v2/episodes/{id}/episode_recipes", h@{ r ->
            val e = node("Episode-${r.p[0]}") ?: return@h error(404, "not found")
            ok(obj("recipe_card_sample_image_url" to "{base}images/recipe_card_sample.jpg", "recipes" to rest(e["recipes"]),
                "recipe_cards" to nodesOf("SpecialShopProduct").filter { refersTo(it, "@Episode-${r.p[0]}") && it["saleType"].asString == "RECIPE_CARD" }.map { ecRule(it) }))
        }),
        Triple("GET", "/api/v2/address", { r -> db.getAsJsonObject("addresses")[r.query["postal_code"] ?: ""]?.let { ok(it) } ?: error(404, "address not found") }),
        Triple("POST", "/api/v2/app_login_url", { r -> ok(obj("url" to url("app_login?callback_path=${r.query["callback_path"] ?: ""}"))) }),
        Triple("POST", "/api/v2/torvera_login_url", { r -> ok(obj("url" to url("torvera_login?callback_path=${r.query["callback_path"] ?: ""}"))) }),
        Triple("POST", "/api/v2/financier_subscription_synchronization", { ok(obj("user" to userEntity(), "synchronized" to false, "require_restore" to false,
            "message" to null, "initial_gold_subscriber" to false, "new_gold_subscriber" to false).apply {
                db.getAsJsonObject("subscription_synchronizations")[userEntity()["id"].asString]?.asJsonObject?.entrySet()?.forEach { (k, v) -> add(k, v) } }) }),
        Triple("GET", "/api/v2/episode_surveys/{id}", { r -> db.getAsJsonObject("episode_surveys")[r.p[0]]?.let { ok(it) } ?: error(404, "no survey") }),
        Triple("GET", "/api/v2/episodes/{id}/archive_comments", { r ->
            ok(obj("comments" to list("comments").map { it.asJsonObject }.filter { it["episode_id"].asInt == r.id() }, "next_url" to "", "has_next" to false))
        }),
        Triple("GET", "/api/v2/special_talks/{id}/me", { r -> list("special_talk_entries").firstOrNull { it.asJsonObject["id"].asInt == r.id() }?.let { ok(it) } ?: error(404, "not applied") }),
        Triple("POST", "/api/v2/special_talks/{id}/me", { r ->
            val comment = r.arg("comment") ?: runCatching { JsonParser.parseString(r.body).asJsonObject["comment"].asString }.getOrNull()
            if (!user["gold"]!!.asBoolean) error(403, "for gold members only", 40305)
            else if (comment.isNullOrBlank()) error(422, "comment is empty", 42204) else {
                val entry = obj("id" to r.id(), "user_id" to userEntity()["id"], "user_name" to user["name"],
                    "user_icon_image_url" to user["iconImageUrl"], "comment" to comment, "meeting_attendee" to null)
                list("special_talk_entries").add(entry); Resp(201, entry)
            }
        }),
        Triple("DELETE", "/api/v2/special_talks/{id}/me", { r -> list("special_talk_entries").removeAll { it.asJsonObject["id"].asInt == r.id() }; none() }),
        Triple("GET", "/api/v2/episodes/{id}/special_talk", { r -> node("Episode-${r.p[0]}")?.let { ok(obj("id" to r.id(), "started_at" to null, "ended_at" to null, "special_talk_meeting" to null,
            "special_talk_users" to list("special_talk_entries").filter { it.asJsonObject["id"].asInt == r.id() })) } ?: error(404, "not found") }),
        Triple("POST", "/v1/episodes/{id}/comments", { r ->
            val e = node("Episode-${r.p[0]}")
            val text = r.arg("text")
            if (e == null) error(404, "not found") else if (text.isNullOrBlank()) error(422, "text is empty") else {
                val posted = r.arg("posted_at") ?: now()
                val elapsed = runCatching { ChronoUnit.SECONDS.between(OffsetDateTime.parse(e["startedAt"].asString), OffsetDateTime.parse(posted)) }.getOrDefault(0L)
                val commentKey = "c${next("comment")}"
                list("comments").add(obj("episode_id" to r.id(), "comment_key" to commentKey, "posted_at" to posted, "elapsed_time" to elapsed,
                    "text" to text, "user_id" to userEntity()["id"], "user_name" to user["name"], "message_icon_image_url" to user["iconImageUrl"]))
                publish("onPutComments", r.id(), obj("episodeId" to r.id(), "comments" to listOf(obj("episodeId" to r.id(), "commentKey" to commentKey,
                    "postedAt" to posted, "text" to text, "userIconImageUrl" to user["iconImageUrl"], "userId" to userEntity()["id"],
                    "userName" to user["name"], "commentType" to null, "isGm" to user["gold"]))))
                none(201)
            }
        }),
        Triple("POST", "/v1/episodes/{id}/hearts", { r ->
            val e = node("Episode-${r.p[0]}"); val n = r.arg("count")?.toIntOrNull() ?: 0
            if (e == null) error(404, "not found") else if (n <= 0) error(422, "count must be positive") else {
                e.addProperty("heartCount", (e["heartCount"]?.asInt ?: 0) + n)
                publish("onPutHearts", r.id(), obj("episodeId" to r.id(), "hearts" to listOf(obj("episodeId" to r.id(), "heartKey" to "h${next("heart")}",
                    "count" to n, "postedAt" to now(), "userId" to userEntity()["id"]))))
                none(201)
            }
        }),
        // the studio's side: a live event (a survey, a review request) pushed to the live screens watching the episode
        Triple("POST", "/v1/episodes/{id}/live_events", { r ->
            val type = r.arg("event_type")
            if (node("Episode-${r.p[0]}") == null) error(404, "not found") else if (type.isNullOrBlank()) error(422, "event_type is empty") else {
                publish("onPutLiveEvent", r.id(), obj("episodeId" to r.id(), "eventId" to next("live_event"), "eventType" to type, "postedAt" to now()))
                none(201)
            }
        }),
        // the web pages (the answers link to, and the special-talk about page) and images: a plain page naming its path, a 1x1 PNG
        Triple("GET", "/(?:web|special_talk)/.+", { r -> Resp(200, null, mapOf("Content-Type" to "text/html; charset=utf-8"), "<html><body><h1>${r.path.replace("<", "&lt;")}</h1></body></html>".toByteArray()) }),
        Triple("GET", "/images/.+", { Resp(200, null, mapOf("Content-Type" to "image/png"), Base64.getDecoder().decode(PNG)) }),
        // the streams the store names: a live HLS playlist with no segment yet (the stand-in has no video)
        Triple("GET", "/streams/.+", { r -> if ("{base}${r.path.removePrefix("/")}" in gson.toJson(db)) Resp(200, null, mapOf("Content-Type" to "application/vnd.apple.mpegurl"), "#EXTM3U\n#EXT-X-TARGETDURATION:6\n#EXT-X-MEDIA-SEQUENCE:0\n".toByteArray()) else error(404, "no such stream") }),
        Triple("POST", "/graphql/realtime", { r -> realtime(r) }),
        Triple("POST", "/graphql", { r -> graphql(JsonParser.parseString(r.body).asJsonObject) }),
        Triple("GET", "/graphql", { r -> graphql(obj("operationName" to r.query["operationName"], "query" to r.query["query"],
            "variables" to (r.query["variables"]?.let { JsonParser.parseString(it) } ?: JsonObject()))) }),
    ).map { (m, p, h) -> Triple(m, Regex(p.removePrefix("/").replace(Regex("\\{\\w+}"), "([^/]+)")), h) }

    private fun subscribe(r: Req, on: Boolean): Resp {
        val e = node("Episode-${r.p[0]}") ?: return error(404, "not found")
        if (on && e["liveStatus"].asString == "ENDED") return error(422, "episode has ended")
        e.addProperty("viewerHasSubscribed", on); return if (on) ok(obj("episode_id" to r.id())) else none()
    }
    private fun pushSetting(r: Req): Resp {
        val s = db.getAsJsonObject("push_notification_setting")
        listOf("contents_delivery", "contents_recommendation").forEach { k -> r.arg(k)?.let { s.addProperty(k, it.toBoolean()) } }
        return ok(s)
    }

    // ---- GraphQL: operation name -> (root object builder); mutations write first ----
    private fun queryRoot(@Suppress("UNUSED_PARAMETER") v: JsonObject) = obj("viewer" to ref("viewer"), "cart" to ref("cart"))
    private val operations: Map<String, (JsonObject) -> JsonObject?> = mapOf(
        "LoginUser" to ::queryRoot, "TopPage" to ::queryRoot, "Category" to ::queryRoot, "ArchivePrograms" to ::queryRoot,
        "SearchPrograms" to ::queryRoot, "ProgramDetail" to ::queryRoot, "NextEpisode" to ::queryRoot, "EpisodeDetail" to ::queryRoot,
        "ScheduledEpisodes" to ::queryRoot, "FavoriteEpisodeList" to ::queryRoot, "ArchiveDetail" to ::queryRoot,
        "ArchiveClipDetail" to ::queryRoot, "EpisodeClipDetail" to ::queryRoot, "ShopPage" to ::queryRoot, "LiveEc" to ::queryRoot,
        "SpecialShopProductDetail" to ::queryRoot, "SpecialShopOrderDetail" to ::queryRoot, "LiveCafeOrders" to ::queryRoot,
        "LiveCafeOrderDetail" to ::queryRoot,
        "SignIn" to { node(db["viewer"].asString) ?: throw Refused("NOT_FOUND"); obj("signIn" to obj("viewer" to ref("viewer"))) },
        "SignInAnonymously" to { obj("signInAnonymously" to obj("viewer" to ref("viewer"))) },
        "GetCustomToken" to { obj("getCustomToken" to obj("customToken" to user["customToken"])) },
        "GooglePlayBillingSnapshot" to op@{ v ->
            val receipts = (v["receipts"]?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()).map { it.asJsonObject["receiptJson"]?.asString }
            list("billing_snapshots").add(v["receipts"] ?: JsonArray())
            // the server's own check: no receipt means nothing to restore, and a receipt counts only
            // once the server has activated it (google_play/subscriptions)
            if (receipts.isEmpty()) throw Refused("SUBSCRIPTION_NOT_FOUND")
            if (list("order_codes").none { c -> c.asJsonObject["receipt"]?.asString in receipts }) throw Refused("GOOGLE_PLAY_RECEIPT_NOT_ACTIVATED")
            obj("googlePlayBillingSnapshot" to obj("clientMutationId" to null))
        },
        "GetAccountMigrationUrl" to op@{ v -> obj("getAccountMigrationUrl" to obj("url" to url("account_migration?platform=${v["platform"]?.asString}"))) },
        "GetAccountInfoUrl" to op@{ v -> obj("getAccountInfoUrl" to obj("url" to url("account_info?platform=${v["platform"]?.asString}"))) },
        "CreateAccountMergeToken" to { obj("createAccountMergeToken" to obj("token" to "merge-${next("merge")}".also { list("merge_tokens").add(it) })) },
        "AccountMerge" to op@{ v ->
            // a token the server issued merges once; the merges made are kept
            if (!list("merge_tokens").remove(v["accountMergeToken"] ?: JsonNull.INSTANCE)) throw Refused("INVALID_ACCOUNT_MERGE_TOKEN")
            list("account_merges").add(v["accountMergeToken"])
            obj("accountMerge" to obj("viewer" to ref("viewer")))
        },
        "UpdateCart" to op@{ v ->
            val p = node(ungid(v["specialShopProductId"]?.asString)) ?: return@op null
            changeCart(p, v["quantity"].asInt)
            obj("updateCart" to obj("cart" to ref("cart")))
        },
        "RegisterShippingAddress" to op@{ v ->
            if (node(ungid(v["cartId"]?.asString)) != cart) return@op null
            val wrong = mapOf("name" to v["name"]?.asString.isNullOrBlank(), "email" to (v["email"]?.asString?.contains('@') != true),
                "phoneNumber" to (v["phoneNumber"]?.asString?.matches(Regex("\\d{10,11}")) != true), "postalCode" to (v["postalCode"]?.asString?.matches(Regex("\\d{7}")) != true),
                "state" to v["state"]?.asString.isNullOrBlank(), "city" to v["city"]?.asString.isNullOrBlank(), "line1" to v["line1"]?.asString.isNullOrBlank())
                .filterValues { it }.keys.map { "$it is invalid" }
            if (wrong.isNotEmpty()) throw Refused("INVALID_SHIPPING_ADDRESS", obj("error_messages" to wrong))
            cart.add("shippingAddress", JsonObject().apply { listOf("name", "email", "phoneNumber", "postalCode", "state", "city", "line1", "line2").forEach { add(it, v[it]) } })
            obj("registerShippingAddress" to obj("cart" to ref("cart")))
        },
        "GetPaymentUrl" to op@{ v ->
            val c = node(ungid(v["cartId"]?.asString)) ?: return@op null
            obj("getPaymentUrl" to obj("paymentUrl" to url("payments/${key(c)}"), "paymentMethod" to c["paymentMethod"]))
        },
        "GenerateLiveCafePrepaymentUrl" to op@{ v ->
            val o = nodesOf("LiveCafeOrder").firstOrNull { it["uniqueId"].asString == v["reservationUniqueId"]?.asString }
                ?: throw Refused("LIVE_CAFE_PREPAYMENT_INVALID_RESERVATION_UNIQUE_ID")
            if (o["expiresAt"].asString < now()) throw Refused("LIVE_CAFE_PREPAYMENT_EXPIRED_RESERVATION")
            obj("generateLiveCafePrepaymentUrl" to obj("url" to url("live_cafe/prepayment/${o["uniqueId"].asString}"), "liveCafeOrder" to "@" + key(o)))
        },
        "ClipArchiveStreaming" to op@{ v ->
            val e = node(ungid(v["episodeId"]?.asString)) ?: return@op null
            if (!e["canClip"].asBoolean || !e["viewerCanClip"].asBoolean) return@op null
            val clip = addNode("EpisodeClip", obj("episode" to "@" + key(e), "offset" to v["offset"], "duration" to v["duration"], "isExpired" to false, "isSucceeded" to true))
            clip.addProperty("downloadUrl", "{base}clips/${key(clip)}.mp4")
            obj("clipArchiveStreaming" to obj("episodeClip" to "@" + key(clip)))
        },
        "ReclipArchiveStreaming" to op@{ v ->
            val c = node(ungid(v["episodeClipId"]?.asString)) ?: return@op null
            c.addProperty("isExpired", false); obj("reclipArchiveStreaming" to obj("episodeClip" to "@" + key(c)))
        },
    )

    private fun graphql(req: JsonObject): Resp {
        val name = req["operationName"]?.takeUnless { it.isJsonNull }?.asString
        // A request without query text gets PersistedQueryNotFound. An Apollo server using
        // automatic persisted queries answers that only for a hash it has not stored. This stub
        // stores no hashes, so a client gets data only by sending the full document.
        val doc = req["query"]?.takeUnless { it.isJsonNull }?.asString
            ?: return ok(obj("errors" to listOf(obj("message" to "PersistedQueryNotFound"))))
        val vars = req["variables"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        // The stub picks the operation by operationName alone, and the matching builder runs
        // whatever root fields the document selects. A GraphQL server instead executes the root
        // fields in the document, and it runs a lone anonymous operation. Here an anonymous
        // operation gets an error, because no name matches.
        val op = operations[name] ?: return ok(obj("errors" to listOf(obj("message" to "operation $name is not served by the backend stand-in"))))
        val root = try { op(vars) ?: throw Refused("UNPROCESSABLE") } catch (e: Refused) {
            return ok(obj("data" to null, "errors" to listOf(obj("message" to "$name was refused: ${e.message}", "extensions" to e.extensions.apply { addProperty("code", e.message) }))))
        }
        val g = Gql(doc, vars)
        return ok(obj("data" to shape(root, g.op, g, null)))
    }

    // ---- GraphQL document: just enough parsing to cut store objects down to a selection ----
    class Sel(val name: String, val alias: String? = null, val args: Map<String, Any?> = emptyMap(), val include: Boolean = true,
              val sels: List<Sel>? = null, val on: String? = null, val spread: Boolean = false)
    class Gql(src: String, private val vars: JsonObject) {
        private val t = Regex("""\.\.\.|"(?:\\.|[^"\\])*"|-?\d+(?:\.\d+)?|[_A-Za-z]\w*|[{}()\[\]:$@=]""").findAll(src).map { it.value }.toList()
        private var i = 0
        val frags = HashMap<String, Pair<String, List<Sel>>>()
        var op: List<Sel> = emptyList()
        init {
            while (i < t.size) {
                if (t[i] == "fragment") { val n = t[i + 1]; val on = t[i + 3]; i += 4; dirs(); frags[n] = on to sels() }
                else { while (t[i] != "{") { if (t[i] == "(") args() else i++ }; op = sels() }
            }
        }
        private fun sels(): List<Sel> { i++; val out = ArrayList<Sel>(); while (t[i] != "}") out += sel(); i++; return out }
        private fun sel(): Sel {
            if (t[i] == "...") {
                i++
                if (t[i] == "on") { val on = t[i + 1]; i += 2; val inc = dirs(); return Sel("...", include = inc, sels = sels(), on = on) }
                if (t[i] == "@" || t[i] == "{") { val inc = dirs(); return Sel("...", include = inc, sels = sels()) }
                val n = t[i++]; return Sel(n, include = dirs(), spread = true)
            }
            var name = t[i++]; var alias: String? = null
            if (t[i] == ":") { alias = name; name = t[i + 1]; i += 2 }
            val args = if (t[i] == "(") args() else emptyMap()
            val inc = dirs()
            return Sel(name, alias, args, inc, if (i < t.size && t[i] == "{") sels() else null)
        }
        private fun args(): Map<String, Any?> {
            i++; val m = LinkedHashMap<String, Any?>()
            while (t[i] != ")") { if (t[i] == "$") i++; val k = t[i]; i += 2; m[k] = value() }
            i++; return m
        }
        private fun value(): Any? = when (val x = t[i++]) {
            "$" -> vars[t[i++]]?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asJsonPrimitive.let { p -> if (p.isBoolean) p.asBoolean else p.asString } else it }
            "{" -> LinkedHashMap<String, Any?>().also { m -> while (t[i] != "}") { val k = t[i]; i += 2; m[k] = value() }; i++ }
            "[" -> ArrayList<Any?>().also { l -> while (t[i] != "]") l += value(); i++ }
            "true" -> true; "false" -> false; "null" -> null
            else -> if (x.startsWith("\"")) JsonParser.parseString(x).asString else { if (i < t.size && t[i] == "!") i++; x }
        }
        private fun dirs(): Boolean {
            var inc = true
            while (i < t.size && t[i] == "@") {
                val d = t[i + 1]; i += 2
                val a = if (t[i] == "(") args() else emptyMap()
                if (d == "include" && a["if"] != true || d == "skip" && a["if"] == true) inc = false
            }
            return inc
        }
    }

    private val connections = mapOf("episodes" to "Episode", "programs" to "Program", "specialShopProducts" to "SpecialShopProduct",
        "categories" to "Category", "liveCafeOrders" to "LiveCafeOrder", "liveCafeLotteries" to "LiveCafeLottery", "specialVideos" to "SpecialVideo")
    private val notFilters = setOf("first", "after", "last", "before", "orderBy", "publicationStatus", "stockStatus", "geometry", "format")

    /**
     * A fragment applies when its type condition equals the object's type, ends the type's name,
     * or is Node. GraphQL matches only the exact type or an interface or union the type belongs
     * to. So this stub can apply a fragment to a type that merely shares a name suffix, and it
     * applies Node fragments to every object.
     */
    private fun fits(type: String, on: String) = type == on || type.endsWith(on) || on == "Node"
    private fun collect(type: String, sels: List<Sel>, g: Gql, out: LinkedHashMap<String, Sel> = LinkedHashMap()): LinkedHashMap<String, Sel> {
        for (s in sels) {
            if (!s.include) continue
            when {
                s.spread -> g.frags[s.name]?.let { (on, fs) -> if (fits(type, on)) collect(type, fs, g, out) }
                s.name == "..." -> if (s.on == null || fits(type, s.on)) collect(type, s.sels!!, g, out)
                else -> {
                    val k = s.alias ?: s.name
                    val prev = out[k]
                    out[k] = if (prev?.sels != null && s.sels != null) Sel(s.name, s.alias, s.args, true, prev.sels + s.sels) else s
                }
            }
        }
        return out
    }
    private fun typeIn(sels: List<Sel>, g: Gql): String? = sels.firstNotNullOfOrNull { if (it.spread) g.frags[it.name]?.first else it.on }

    private fun shape(v: JsonElement?, sels: List<Sel>, g: Gql, type: String?): JsonElement {
        val x = if (v != null && v.isJsonPrimitive && v.asString.startsWith("@")) node(v.asString) else v
        if (x == null || x.isJsonNull) return JsonNull.INSTANCE
        if (x.isJsonArray) return JsonArray().apply { x.asJsonArray.forEach { add(shape(it, sels, g, type)) } }
        if (!x.isJsonObject) return x
        val o = x.asJsonObject
        val t = o["__typename"]?.asString ?: type ?: "Object"
        val out = JsonObject()
        for ((k, f) in collect(t, sels, g)) {
            val value = if (f.name == "__typename") JsonPrimitive(t) else resolve(o, f)
            out.add(k, if (f.sels == null) value ?: JsonNull.INSTANCE else shape(value, f.sels, g, typeIn(f.sels, g)))
        }
        return out
    }
    private fun resolve(o: JsonObject, f: Sel): JsonElement? {
        if (f.name == "id" && o.has("__key")) return JsonPrimitive(gid(key(o)))
        if (f.name == "node" && !o.has("node")) return node(ungid(f.args["id"] as String?))
        if (!o.has(f.name)) connections[f.name]?.let { return connection(it, o, f.args) }
        // A selected field the object lacks comes back as null. A GraphQL server rejects a field
        // missing from its schema with a validation error. Only the names in connections are built
        // on the fly instead.
        return o[f.name]
    }
    /** orderBy: { orderDirection: ASC|DESC xOrderField: STARTS_AT } sorts by the node's field startsAt (ID: by id); nulls last. */
    private fun sorted(list: List<JsonObject>, orderBy: Map<*, *>?): List<JsonObject> {
        val field = orderBy?.entries?.firstOrNull { it.key.toString().endsWith("OrderField") }?.value?.toString() ?: return list
        val prop = field.lowercase().split('_').let { p -> p[0] + p.drop(1).joinToString("") { it.replaceFirstChar(Char::uppercase) } }
        fun value(n: JsonObject): Comparable<*>? = if (prop == "id") key(n).substringAfterLast('-').toInt()
            else n[prop]?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive?.let { if (it.isNumber) it.asDouble else it.asString }
        val desc = orderBy["orderDirection"] == "DESC"
        val present = list.filter { value(it) != null }.sortedWith(compareBy { value(it) })
        return (if (desc) present.reversed() else present) + list.filter { value(it) == null }
    }
    private fun connection(type: String, parent: JsonObject, args: Map<String, Any?>): JsonObject {
        val all = nodesOf(type).filter { n ->
            (!parent.has("__key") || refersTo(n, "@" + key(parent))) && args.all { (k, v) ->
                k in notFilters || v == null || v.toString().endsWith("_ALL") || !n.has(k) || n[k].isJsonPrimitive && n[k].asString == v.toString()
            }
        }.let { sorted(it, args["orderBy"] as? Map<*, *>) }
        // Paging reads only after and first, with first defaulting to 20; after is the decimal
        // index of the last edge seen, so after "4" starts at the sixth node. The Relay connection
        // spec uses last and before to page backwards, but notFilters drops both, so they change
        // nothing here.
        val from = (args["after"] as String?)?.toIntOrNull()?.plus(1) ?: 0
        val page = all.drop(from).take((args["first"] as String?)?.toIntOrNull() ?: 20)
        val end = if (page.isEmpty()) null else "${from + page.size - 1}"
        return obj("edges" to page.mapIndexed { j, n -> obj("cursor" to "${from + j}", "node" to "@" + key(n)) }, "totalCount" to all.size,
            "pageInfo" to obj("startCursor" to (if (page.isEmpty()) null else "$from"), "endCursor" to end,
                "hasNextPage" to (from + page.size < all.size), "hasPreviousPage" to (from > 0)))
    }

    // ---- realtime: the subscriptions' pushes, kept in order; seq n is pushes[n - 1] ----
    private class Push(val field: String, val episodeId: Int, val payload: JsonObject)
    private val pushes = ArrayList<Push>()
    private val pushLock = Object()
    private val waiting = HashMap<String, Int>()
    @Volatile private var stopped = false

    /** How many subscribers of the root field [field] are waiting for a push right now. */
    fun subscribers(field: String): Int = synchronized(pushLock) { waiting[field] ?: 0 }

    private fun publish(field: String, episodeId: Int, payload: JsonObject) = synchronized(pushLock) {
        pushes += Push(field, episodeId, payload)
        pushLock.notifyAll()
    }

    private fun realtime(r: Req): Resp {
        val req = JsonParser.parseString(r.body).asJsonObject
        val vars = req["variables"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        val g = Gql(req["query"]?.takeUnless { it.isJsonNull }?.asString ?: return error(400, "no subscription document"), vars)
        val root = g.op.firstOrNull() ?: return error(400, "no subscription field")
        val episodeId = (root.args["episodeId"] as String?)?.toIntOrNull()
        val after = r.query["after"]?.toIntOrNull()
        val (found, cursor) = synchronized(pushLock) {
            fun matching() = pushes.drop(after ?: pushes.size).filter { it.field == root.name && it.episodeId == episodeId }
            if (after != null) {
                val deadline = System.currentTimeMillis() + 20_000
                waiting.merge(root.name, 1, Int::plus)
                try {
                    while (!stopped && matching().isEmpty() && System.currentTimeMillis() < deadline) pushLock.wait(deadline - System.currentTimeMillis())
                } finally {
                    waiting.merge(root.name, -1, Int::plus)
                }
            }
            matching() to pushes.size
        }
        return ok(obj("cursor" to "$cursor", "events" to found.map { obj("data" to shape(obj(root.name to it.payload), g.op, g, "Subscription")) }))
    }

    // ---- HTTP ----
    private fun handle(x: HttpExchange) {
        val resp = try {
            val path = x.requestURI.rawPath.removePrefix("/")
            val body = x.requestBody.readBytes().toString(Charsets.UTF_8)
            val headers = x.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            val form = if (headers["content-type"]?.startsWith("application/x-www-form-urlencoded") == true) decode(body) else emptyMap()
            val match = routes.firstNotNullOfOrNull { (m, re, h) -> re.matchEntire(path)?.let { if (m == x.requestMethod) it to h else null } }
            val maintenance = db["maintenance"]?.takeUnless { it.isJsonNull }?.asString
            if (maintenance != null && !path.startsWith("web/") && !path.startsWith("images/"))
                Resp(503, obj("code" to "MAINTENANCE_MODE", "message" to maintenance))
            else if (match == null) error(404, "no such endpoint: ${x.requestMethod} /$path")
            else Req(x.requestMethod, "/$path", decode(x.requestURI.rawQuery), form, body, headers, match.first.groupValues.drop(1)).let { r ->
                // one request at a time on the store; a realtime poll waits apart from it
                if (path == "graphql/realtime") match.second(r) else synchronized(db) { match.second(r) }
            }
        } catch (e: Exception) {
            error(500, "backend stand-in: $e")
        }
        val text = resp.body?.let { gson.toJson(it).replace("{base}", baseUrl) }
        resp.headers.forEach { (k, v) -> x.responseHeaders.add(k, v.replace("{base}", baseUrl)) }
        if (resp.raw == null) x.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        val bytes = resp.raw ?: text?.toByteArray() ?: ByteArray(0)
        x.sendResponseHeaders(resp.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) x.responseBody.use { it.write(bytes) }
        x.close()
    }
    private fun decode(q: String?): Map<String, String> = q.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    fun stop() {
        synchronized(pushLock) { stopped = true; pushLock.notifyAll() }
        server.stop(0)
    }

    companion object {
        private const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="
        private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

        /** Starts on 127.0.0.1 at [port] (0: a free one) with the seed resource [seed] (a fresh copy per start). */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, seed: String = "backend-seed.json"): BackendStub {
            val text = (BackendStub::class.java.classLoader.getResourceAsStream(seed) ?: error("seed $seed not on the class path"))
                .readBytes().toString(Charsets.UTF_8)
            val db = JsonParser.parseString(text).asJsonObject
            for ((k, n) in db.getAsJsonObject("nodes").entrySet()) n.asJsonObject.apply { addProperty("__key", k); addProperty("__typename", k.substringBeforeLast('-')) }
            return BackendStub(db).apply {
                server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
                server.createContext("/") { handle(it) }
                server.executor = Executors.newCachedThreadPool { Thread(it, "backend stand-in").apply { isDaemon = true } }
                server.start()
                baseUrl = "http://127.0.0.1:${server.address.port}/"
            }
        }

        /** Runs alone: `BackendStub [port]`; prints its URLs and serves until killed. */
        @JvmStatic
        fun main(args: Array<String>) {
            val s = start(args.firstOrNull()?.toInt() ?: 0)
            println("backend stand-in: REST and feedback base URL ${s.baseUrl}, GraphQL ${s.graphqlUrl}")
        }
    }
}
