package app.analytics2

import android.content.Context
import android.content.Intent
import android.graphics.Path
import android.graphics.PointF
import android.net.Uri
import android.util.JsonReader
import android.util.JsonToken
import android.util.TypedValue
import android.widget.Toast
/* Types of the library internals below (Lottie 2 parser, Play Core SplitCompat, Compose), not served in these forms:
import animatable.AnimatedFloat
import animatable.AnimatedValue
import animation.VectorValues
import composition.Composition
import dimensions.SplitPathValue
import frames.KeyframeData
import gestures.ScrollOrientation
import keyframes.PathKeyframeData
import layout.ConstraintValues
import loaders.ElementFactory
import parser.JsonValues
import parser.KeyframeParser
import parser.PointValueParser
import parsers.ValueParsers
import paths.PathValue
import runtime.ComposeRuntimeError
import shape.ShapeOutline
import splitcompat.ClassLoaderPatcher
import splitcompat.DexPathInstaller
import support.NativeLibraryInstaller
import timeline.FrameUtils
import tracking.NeutralButtonListener
import util.ScaleUtils
*/
import java.io.File
import java.io.IOException
import java.util.Locale
/* Play Core SplitCompat installer hooks and a Lottie corner hook, copied from the libraries (not served): nothing calls them.

/**
 * Both installer hooks only delegate, passing their arguments through unchanged along with fresh
 * helper objects.
 */
open class AppUtils : NeutralButtonListener, ClassLoaderPatcher {

    override fun installDexFile(loader: ClassLoader, file: File, directory: File, verify: Boolean): Boolean {
        return DexPathInstaller.install(loader, file, directory, verify, ElementFactory(), "path", ElementChecker())
    }

    override fun installNativeLibraries(loader: ClassLoader, directories: HashSet<File>) {
        NativeLibraryInstaller.install(loader, directories, ComposeRuntimeError())
    }

    open fun applyCorner(outline: ShapeOutline, angle: Float, interpolation: Float) {
        // The base version always throws, so a caller needs a subclass that overrides it.
        throw NullPointerException()
    }
*/
open class AppUtils {

    companion object {
        @JvmField
        var instance: AppUtils? = null

        @JvmStatic
        fun checkArgument(condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException()
            }
        }

        /* Compose foundation and animation internals, copied from the library: nothing in the app calls them.
        @JvmStatic
        fun checkScrollableContainerConstraints(constraints: Long, orientation: ScrollOrientation) {
            if (orientation == ScrollOrientation.Vertical) {
                if (ConstraintValues.maxHeight(constraints) == Int.MAX_VALUE) {
                    throw IllegalStateException("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
                }
            } else if (ConstraintValues.maxWidth(constraints) == Int.MAX_VALUE) {
                throw IllegalStateException("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
            }
        }

        @JvmStatic
        fun copyVector(vector: VectorValues): VectorValues {
            // The loop length comes from the new copy's dimension, so the source must hold at
            // least that many values.
            val copy = vector.newVector()
            val size = copy.dimension()
            for (i in 0 until size) {
                copy.setValueAt(i, vector.valueAt(i))
            }
            return copy
        }
        */

        @JvmStatic
        fun dpToPx(context: Context, value: Float): Float {
            // Scales by the display density. For example, 16 dp at density 2.0 gives 32 px.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics)
        }

        // Builds a JSON path such as "$.name[0]" from the reader's scope stack.
        @JvmStatic
        fun buildJsonPath(size: Int, stack: IntArray, indices: IntArray, names: Array<String?>): String {
            val builder = StringBuilder("\$")
            for (i in 0 until size) {
                val scope = stack[i]
                if (scope != 1 && scope != 2) {
                    if (scope == 3 || scope == 4 || scope == 5) {
                        builder.append('.')
                        val name = names[i]
                        if (name != null) {
                            builder.append(name)
                        }
                    }
                } else {
                    builder.append('[')
                    builder.append(indices[i])
                    builder.append(']')
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun openPlayStore(context: Context) {
            // setPackage limits the intent to the Play Store app. startActivity throws
            // ActivityNotFoundException when no activity matches.
            val intent = Intent("android.intent.action.VIEW")
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
            intent.setPackage("com.android.vending")
            context.startActivity(intent)
        }

        /* Lottie 2 keyframe parsing, copied from the library: nothing in the app calls it and Lottie 6 keeps these parsers internal.
        @JvmStatic
        @Throws(IOException::class)
        fun parsePathValue(reader: JsonReader, composition: Composition): PathValue {
            val keyframes = ArrayList<KeyframeData<PointF>>()
            if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                reader.beginArray()
                while (reader.hasNext()) {
                    // The flag is true only when the element opens an object.
                    val multiDimensional = reader.peek() == JsonToken.BEGIN_OBJECT
                    val keyframe = KeyframeParser.parse(reader, composition, ScaleUtils.dpScale(), PointValueParser.INSTANCE, multiDimensional)
                    val startValue = keyframe.startValue
                    val endValue = keyframe.endValue
                    val pathKeyframe = PathKeyframeData(composition, startValue, endValue, keyframe.interpolator, keyframe.startFrame, keyframe.endFrame)
                    var samePoints = false
                    if (endValue != null && startValue != null) {
                        val start = startValue as PointF
                        val end = endValue as PointF
                        // A keyframe whose start equals its end gets no path, so it stays fixed at
                        // that point.
                        if (start.equals(end.x, end.y)) {
                            samePoints = true
                        }
                    }
                    // Only keyframes that move get a path between start and end.
                    if (endValue != null && !samePoints) {
                        val start = startValue as PointF
                        val end = endValue as PointF
                        val controlPoint1 = keyframe.pathControlPoint1
                        val controlPoint2 = keyframe.pathControlPoint2
                        val path = Path()
                        path.moveTo(start.x, start.y)
                        // Control points are offsets: the first from start, the second from end.
                        // For start (0,0), end (10,0), cp1 (2,3) and cp2 (-2,3), the curve
                        // controls are (2,3) and (8,3). When both have zero length, a straight
                        // line is drawn.
                        if (controlPoint1 != null && controlPoint2 != null && (controlPoint1.length() != 0.0f || controlPoint2.length() != 0.0f)) {
                            path.cubicTo(
                                start.x + controlPoint1.x,
                                start.y + controlPoint1.y,
                                end.x + controlPoint2.x,
                                end.y + controlPoint2.y,
                                end.x,
                                end.y
                            )
                        } else {
                            path.lineTo(end.x, end.y)
                        }
                        pathKeyframe.path = path
                    }
                    keyframes.add(pathKeyframe)
                }
                reader.endArray()
                // This runs only after the whole array is read, so it sees every keyframe.
                FrameUtils.setEndFrames(keyframes)
            } else {
                val point = JsonValues.readPoint(reader, ScaleUtils.dpScale())
                keyframes.add(KeyframeData(point))
            }
            return PathValue(keyframes)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parsePosition(reader: JsonReader, composition: Composition): AnimatedValue {
            reader.beginObject()
            var pathValue: PathValue? = null
            var xValue: AnimatedFloat? = null
            var yValue: AnimatedFloat? = null
            var hasExpressions = false
            // Keys can come in any order, and unknown keys are skipped.
            while (reader.peek() != JsonToken.END_OBJECT) {
                when (reader.nextName()) {
                    "k" -> pathValue = parsePathValue(reader, composition)
                    "x" -> if (reader.peek() == JsonToken.STRING) {
                        // A string here is an expression. It is skipped and only one warning is
                        // added, however many appear.
                        reader.skipValue()
                        hasExpressions = true
                    } else {
                        xValue = ValueParsers.parseFloat(reader, composition, true)
                    }
                    "y" -> if (reader.peek() == JsonToken.STRING) {
                        reader.skipValue()
                        hasExpressions = true
                    } else {
                        yValue = ValueParsers.parseFloat(reader, composition, true)
                    }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            if (hasExpressions) {
                composition.addWarning("Lottie doesn't support expressions.")
            }
            if (pathValue != null) {
                return pathValue
            }
            return SplitPathValue(xValue, yValue)
        }
        */

        @JvmStatic
        fun shareText(context: Context, text: String) {
            val intent = Intent("android.intent.action.SEND")
            intent.type = "text/plain"
            intent.putExtra("android.intent.extra.TEXT", text)
            // The chooser lets the user pick the target app each time instead of using a default.
            context.startActivity(Intent.createChooser(intent, context.getString(2132017328)))
        }

        @JvmStatic
        fun showToast(context: Context, messageRes: Int) {
            Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun percentEncode(text: String): String {
            val builder = StringBuilder()
            for (i in 0 until text.length) {
                val c = text[i]
                if ("%!#\$&'\"()*+,/:;=?@[]{}".contains(c)) {
                    val hex = c.code.toString(16)
                    // Locale.ROOT keeps the hex letters as A–F in any locale, e.g. '/' becomes
                    // "%2F".
                    builder.append(("%" + hex).uppercase(Locale.ROOT))
                } else {
                    builder.append(c)
                }
            }
            return builder.toString()
        }
    }
}
