/*
 * Renders a vertical list of related-content cards in Jetpack Compose, choosing a card layout for
 * each entry by its type. ItemList walks the entries in order and hands each one to LiveItemCard
 * or RelatedProductCard. The list keeps no state of its own, and clicks are passed up through
 * optional callbacks. LiveItemCard reports the entry's URL, while RelatedProductCard reports its
 * product and episode ids.
 */
package app.archive2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import shop.LiveContent.RelatedLiveProduct
import shop.LiveContent.RelatedLiveProduct.Data as RelatedLiveProductData
import shop.LiveContent.RelatedLiveProduct.RelatedLiveProductType
import theme.LiveBadgeColor
import theme.ProductBadgeColor
import theme.TitleOverlayColor

// ライブ情報を表示するカード
@Composable
fun LiveItemCard(item: RelatedLiveProductData, onUrlClick: ((String) -> Unit)? = null) {
    // Builds a card for a live entry: the cover image sits on the left, and the badge, title,
    // teacher name and call-to-action row sit on the right.
    val color = Color.White
    // Modifiers apply outer to inner, so the 8dp outer margin is added before clickable and stays
    // outside the tappable area.
    val baseModifier = Modifier.wrapContentHeight().padding(start = 8.dp, top = 8.dp, end = 8.dp)
    // A missing url is sent as an empty string, so the callback always gets a non-null String.
    // When onUrlClick is null, a tap still registers but calls nothing.
    val modifier = baseModifier.let { mod ->
        mod.clickable { onUrlClick?.invoke(item.url?:"") }
    }

    // The card surface is white, matching the inner row's white rounded background.
    Card(
        modifier = modifier,
        backgroundColor = color
    ) {
        // Both children are centred vertically, so whichever of the image or text column is
        // shorter is centred against the other.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(4.dp))
                .padding(8.dp),
        ) {
            // The image and the column both take weight 1f, so each gets half the row width. The
            // 16:9 ratio then sets the image height: with 300dp of inner width, each half is 150dp
            // and the image is 150 × 9 / 16 ≈ 84.4dp tall.
            AsyncImage(
                model = item.coverImageUrl,
                contentDescription = null,
                modifier = Modifier
                    .aspectRatio(16 / 9f)
                    .weight(1f)
                    .clip(RoundedCornerShape(4.dp)),
                contentScale = ContentScale.Crop,
            )

            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp)
            )  {
                // The fixed badge text is centred horizontally within the column, on the live
                // badge color.
                Text(
                    "プラチナライブ",
                    modifier = Modifier
                        .background(LiveBadgeColor)
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .align(Alignment.CenterHorizontally),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                )
                Text(item.title, modifier = Modifier.padding(top = 12.dp), fontSize = 12.sp, fontWeight = FontWeight.Medium,)
                // A null teacher name shows as empty text, and the row keeps its 4dp top gap.
                Text(item.teacherName.orEmpty(), modifier = Modifier.padding(top = 4.dp), fontSize = 10.sp,)

                // 高さをテキストに合わせ、アイコンを正方形で並べる
                Row(
                    modifier = Modifier
                        .height(IntrinsicSize.Max)
                        .padding(top = 8.dp)
                        .align(Alignment.End)
                ) {
                    // The link text uses the live badge color, tying it visually to the badge
                    // above.
                    Text("応募はこちら", color = LiveBadgeColor, fontSize = 12.sp, fontWeight = FontWeight.Medium,)
                    Image(
                        painterResource(2131230888),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxHeight()
                            .aspectRatio(1f)
                            .padding(start = 4.dp),
                    )
                }
            }
        }
    }
}

@Composable
fun RelatedProductCard(item: RelatedLiveProductData, modifier: Modifier = Modifier,onProductClick: ((String,String?) -> Unit)? = null) {
    val color = Color.White
    // The caller's modifier comes first and clickable is applied before padding, so here the 8dp
    // outer margin is part of the tappable area.
    Card(
        modifier = modifier
            .clickable { onProductClick?.invoke(item.productId , item.episodeId) }
            .padding(start = 8.dp, top = 8.dp, end = 8.dp),
        backgroundColor = color
    ) {

        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(4.dp))
                .padding(8.dp),
        ) {

            // The Box takes half the row width with a 16:9 ratio, using the same sizing as the
            // live card's image.
            Box(
                modifier = Modifier
                    .aspectRatio(16 / 9f)
                    .weight(1f)
                    .background(Color.White, RoundedCornerShape(4.dp)),
            ) {
                // The image fills the Box and is cropped to it. Its corner radius matches the Box
                // background.
                AsyncImage(
                    model = item.coverImageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(4.dp)),
                    contentScale = ContentScale.Crop,
                )
                // Box draws later children on top, so the title strip overlays the image and is
                // pinned to its bottom-left corner.
                Text(
                    item.title,
                    modifier = Modifier
                        .background(TitleOverlayColor)
                        .padding(horizontal = 8.dp, vertical = 8.dp)
                        .align(Alignment.BottomStart),
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp)
            ) {

                Text(
                    "ライブ関連商品",
                    modifier = Modifier
                        .background(ProductBadgeColor)
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .align(Alignment.CenterHorizontally),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .padding(top = 8.dp)
                ) {
                    // A 20dp corner radius on a 40dp square makes the teacher thumbnail a circle.
                    AsyncImage(
                        model = item.teacherThumbUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .size(40.dp)
                            .clip(RoundedCornerShape(20.dp)),
                    )
                    // A null teacher name falls back to empty text, placed beside the thumbnail.
                    Text(item.teacherName.orEmpty(), modifier = Modifier.padding(start = 8.dp), fontSize = 12.sp, fontWeight = FontWeight.Medium,)
                }

                // 高さをテキストに合わせ、アイコンを正方形で並べる
                Row(
                    modifier = Modifier
                        .height(IntrinsicSize.Max)
                        .padding(top = 8.dp)
                        .align(Alignment.End)
                ) {
                    // The text color matches the product badge. In the row above,
                    // IntrinsicSize.Max lets the icon's fillMaxHeight resolve to this text's
                    // height.
                    Text("購入はこちら", color = ProductBadgeColor, fontSize = 12.sp, fontWeight = FontWeight.Medium,)
                    Image(
                        painterResource(2131230882),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxHeight()
                            .aspectRatio(1f)
                            .padding(start = 4.dp),
                    )
                }
            }

        }
    }
}

// 関連商品リストを表示するちなみにLazyColumnは使わない
@Composable
fun ItemList(
    item: RelatedLiveProduct,
    modifier: Modifier = Modifier,
    onUrlClick: ((String) -> Unit)? = null,
    onProductClick: ((String,String?) -> Unit)? = null
) {
    // The caller's modifier is applied to the Column that holds the cards.
    Column(
        modifier = modifier,
    ){
        // Every entry in dataList is composed at once, in list order, with one card per entry.
        for (product in item.dataList) {
                // Entries of any type other than LIVE or RELATED_LIVE produce no output and take
                // no space.
                when (product.type) {
                    RelatedLiveProductType.LIVE -> {
                        // The callback is wrapped, so a null onUrlClick makes taps on live cards
                        // do nothing.
                        LiveItemCard(product, onUrlClick = { url -> onUrlClick?.invoke(url) })
                    }
                    RelatedLiveProductType.RELATED_LIVE -> {
                        // wrapContentHeight is passed in and lets the product card size itself to
                        // its contents.
                        RelatedProductCard(
                            product,
                            modifier = Modifier.wrapContentHeight(),
                            onProductClick = { productId, episodeId -> onProductClick?.invoke(productId, episodeId) },
                        )
                    }
                    else -> {}
                }
            }
    }
}
