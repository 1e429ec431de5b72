/*
 * Carries one recipe's display data between Android components as a Parcelable. writeToParcel
 * flattens the fields into a Parcel in a fixed order, and CREATOR.createFromParcel reads them back
 * in exactly that order, so adding or reordering a field means changing both sides together. The
 * nullable Boolean and list fields are framed by a leading 1/0 presence int so that null survives
 * the round trip. The companion also holds three prebuilt sample recipes: the first has full
 * ingredient and step lists, and the other two have none.
 */
package shop

import android.os.Parcel
import android.os.Parcelable
import com.torvera.android.torvera_tv.core.data.model.Ingredient
import com.torvera.android.torvera_tv.core.data.model.Step

/**
 * Only the first four fields are required; the rest default to null, which both parcel methods
 * keep as null rather than turning into empty values.
 */
data class V3Recipe(
    val id: String,
    val name: String,
    val description: String,
    val imageUrl: String,
    val recipeId: String? = null,
    val authorName: String? = null,
    val hasSpecialShopProduct: Boolean? = null,
    val specialShopProductId: String? = null,
    val ingredients: List<Ingredient>? = null,
    val steps: List<Step>? = null,
    val serving: String? = null,
    val tips: String? = null,
    val history: String? = null,
    val specialShopProductName: String? = null,
):Parcelable {

    companion object {
        
        @JvmField
        val CREATOR = object : Parcelable.Creator<V3Recipe> {
            // The four non-null strings are read with !!, so a parcel holding null in one of those
            // slots throws NullPointerException instead of building a partial object.
            override fun createFromParcel(parcel: Parcel): V3Recipe {
                return V3Recipe(
                    id = parcel.readString()!!,
                    name = parcel.readString()!!,
                    description = parcel.readString()!!,
                    imageUrl = parcel.readString()!!,
                    recipeId = parcel.readString(),
                    authorName = parcel.readString(),
                    // presence flag, then the value itself
                    hasSpecialShopProduct = if(0 == parcel.readInt()) { null } else { parcel.readInt() != 0 },
                    specialShopProductId = parcel.readString(),
                    ingredients = if(0 == parcel.readInt()) { null } else {
                        // This branch runs only when the presence int is non-zero, so a list of
                        // any size, including zero, comes back as a list and not as null.
                        ArrayList<Ingredient>().apply {
                            // The range bound is read once, before the first iteration, so it
                            // consumes exactly the size int that writeToParcel wrote ahead of the
                            // elements.
                            for(i in 0 until parcel.readInt()) {
                                // Each element reads its own fields from the shared parcel
                                // position, matching the per-element writeToParcel calls on the
                                // writing side.
                                add(Ingredient.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    steps = if(0 == parcel.readInt()) { null } else {
                        // Steps use the same framing as ingredients: a presence flag, an element
                        // count, then each Step record.
                        ArrayList<Step>().apply {
                            for(i in 0 until parcel.readInt()) {
                                add(Step.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    serving = parcel.readString(),
                    tips = parcel.readString(),
                    history = parcel.readString(),
                    specialShopProductName = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<V3Recipe?> {
                return arrayOfNulls(size)
            }
        }
        private val sample1Ingredients = listOf(
            Ingredient(1,"キャベツの葉", "4枚"),
            Ingredient(2,"合い挽き肉","200g"),
            Ingredient(3,"玉ねぎ","1/4個 (約50g)"),
            Ingredient(4,"薄力粉","大さじ1"),
            Ingredient(5,"卵","1個"),
            Ingredient(6,"パン粉","大さじ2"),
            Ingredient(7,"スライスチーズ（とろけるタイプ）","4枚"),
            Ingredient(8,"赤ワイン","100ml"),
            Ingredient(9,"味噌","大さじ1"),
            Ingredient(10,"塩","少々"),
        )
        private val sample1Steps = listOf(
            Step(1,"キャベツは軽くぬらし、芯の部分を上にして耐熱皿にのせる。ふんわりとラップをして電子レンジ（600W）で4分程加熱する。"
            ),
            Step(2,"そのまま粗熱をしっかりととる。粗熱がとれたら芯の厚い部分を削ぎ、削いだ部分はみじん切りにする。"
            ),
            Step(3,"玉ねぎはみじん切りにして薄力粉と混ぜ合わせる。"
            ),
            Step(4,"ボウルに合いびき肉、塩、粗びき黒こしょうを入れ、手の甲側でパンチをするように叩きながら混ぜ合わせる。"
            ),
            Step(5,"粘りが出るまで混ぜ合わせたら<4>をよせ、空いたところにパン粉と卵を入れ、なじませてから肉も一緒に混ぜ合わせる。"
            ),
            Step(6,"<5>に粗熱がとれた<2>のみじん切り、薄力粉をまぶした玉ねぎのみじん切りを入れて再度よく混ぜ合わせ、4等分にする。"
            ),
            Step(7,"スライスチーズの2枚を半分に切りそれぞれ折りたたむ。<4>の中に1つずつ入れて俵型に成型する。"
            ),
            Step(8,"粗熱がとれたキャベツを芯の部分を手前になるようにまな板の上に広げる。<7>を１つ置いて片側をおり、奥側に巻いていく。"
            ),
            Step(9,"最後まで巻いたらおっていない方を中心に入れ込んで形を整える。同様に3個つくり、鍋に巻き終わりを下にしてきっちりと並べる。"
            ),
            Step(10,"<9>を中火で熱し、焼ける音がしてきたらワインを入れる。アルコールの香りがたったら混ぜ合わせた【A】を入れてなじませる。"
            ),
            Step(11,"1度沸騰させて弱火にし、落し蓋と蓋をして10分程煮込む。煮込んだら蓋と落し蓋を外し、形が崩れないように上下左右を動かす。"
            ),
            Step(12,"味噌をとかし入れてなじませる。時々上面にソースをかけながら5分程煮込む。"
            ),
            Step(13,"煮込んだらスライスチーズの2枚を半分に切り、ロールキャベツにのせる。蓋をしてチーズがとけたら火を止める。"
            ),
            Step(14,"器に<13>を盛りつける。鍋のソースを塩、粗びき黒こしょうで味を整えてロールキャベツにかける。お好みでパセリを散らす。"
            ),
        )
        /**
         * SAMPLE1 is the only sample with non-null ingredients and steps, so it exercises the
         * counted-list branches of both parcel methods; specialShopProductName is left null.
         */
        val SAMPLE1 = V3Recipe(
            id = "1",
            name = "猫耳おかか冷やし中華",
            description = "暑い季節にピッタリの猫耳の冷やし中華です。",
            imageUrl = "https://images.example/recipes/1.jpg",
            recipeId = "recipe1",
            authorName = "sample-channel",
            hasSpecialShopProduct = true,
            specialShopProductId = "1",
            ingredients = sample1Ingredients,
            steps = sample1Steps,
            serving = "2人分",
            tips = "味噌を入れることで味にコクと深みがプラスされます。\nロールキャベツがピッチリと並ぶ大きさの鍋で煮ると形がくずれません。\n落とし蓋と蓋をすることで熱が逃げにくく時短で仕上がります。\nキャベツの葉が小さい場合は2枚重ねると巻きやすいです。",
            history = "デキる嫁キブンのレシピです。"
        )
        /**
         * SAMPLE2 and SAMPLE3 pass null lists and false for the flag, so parcelling them writes a
         * single 0 for each list and the pair 1, 0 for the flag.
         */
        val SAMPLE2 = V3Recipe(
            id = "2",
            name = "菜の花の白湯揚げ出し豆腐",
            description = "暑い季節にピッタリの猫耳の冷やし中華です。",
            imageUrl = "https://images.example/recipes/2.jpg",
            recipeId = "recipe1",
            authorName = "sample-channel",
            hasSpecialShopProduct = false,
            specialShopProductId = "2",
            ingredients = null,
            steps = null,
            serving = "2人分",
            tips = "味噌を入れることで味にコクと深みがプラスされます。\nロールキャベツがピッチリと並ぶ大きさの鍋で煮ると形がくずれません。\n落とし蓋と蓋をすることで熱が逃げにくく時短で仕上がります。\nキャベツの葉が小さい場合は2枚重ねると巻きやすいです。",
            history = "デキる嫁キブンのレシピです。"
        )
        val SAMPLE3 = V3Recipe(
            id = "3",
            name = "マンゴーのアイスモナカ",
            description = "暑い季節にピッタリの猫耳の冷やし中華です。",
            imageUrl = "https://images.example/recipes/3.jpg",
            recipeId = "recipe1",
            authorName = "sample-channel",
            hasSpecialShopProduct = false,
            specialShopProductId = "3",
            ingredients = null,
            steps = null,
            serving = "2人分",
            tips = "味噌を入れることで味にコクと深みがプラスされます。\nロールキャベツがピッチリと並ぶ大きさの鍋で煮ると形がくずれません。\n落とし蓋と蓋をすることで熱が逃げにくく時短で仕上がります。\nキャベツの葉が小さい場合は2枚重ねると巻きやすいです。",
            history = "デキる嫁キブンのレシピです。"
        )
        
    }
    
    /**
     * No file descriptors are written, so the content bitmask is 0.
     */
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Fields are written in constructor order, and createFromParcel must read them in this
        // same sequence.
        out.writeString(id)
        out.writeString(name)
        out.writeString(description)
        out.writeString(imageUrl)
        out.writeString(recipeId)
        out.writeString(authorName)
        
        // A presence int comes before the value: null writes a single 0, true writes 1, 1, and
        // false writes 1, 0. The reader checks the first int before it reads a second.
        if(hasSpecialShopProduct == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if(hasSpecialShopProduct) { 1 } else { 0 })
        }
        
        out.writeString(specialShopProductId)
        
        
        if(ingredients == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            
            // The count comes before the elements so the reader knows how many records follow; for
            // SAMPLE1 this writes 1, 10, then ten ingredient records.
            out.writeInt(ingredients.size)
            
            for(prop in ingredients) {
                prop.writeToParcel(out, flags)
            }
        }
        
        if(steps == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(steps.size)
            for(prop in steps) {
                prop.writeToParcel(out, flags)
            }
        }
        
        // These trailing nullable strings come last, so they are read only after both lists have
        // been fully consumed.
        out.writeString(serving)
        out.writeString(tips)
        out.writeString(history)
        out.writeString(specialShopProductName)
    }

}
