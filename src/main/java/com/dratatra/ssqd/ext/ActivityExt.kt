/*
 * Helpers for starting screens with typed extras, and for inflating a view binding by reflection.
 * Every start helper sends its key-value pairs through putPairs. It then calls either the
 * Context-based internalStartActivity or, to get a result back, the Fragment's
 * startActivityForResult. inflateWithGeneric walks the receiver's generic superclass chain to find
 * a ViewBinding class and calls that class's static inflate. The getThis overloads return their
 * argument unchanged.
 */
package com.dratatra.ssqd.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import java.io.Serializable
import java.lang.reflect.ParameterizedType

fun <T : Context> getThis(t: T): T = t

fun <T : Activity> T.getThis(): T = this

/**
 * Extras keep their types: Int, Long, Boolean, Double and Serializable values as such, the rest
 * (null included) as strings.
 */
fun Intent.putPairs(params: Array<out Pair<String, Any?>>): Intent {
    // String is tested before Serializable, so strings stay String extras. For example, "id" to 5
    // is read back with getIntExtra, and "k" to null becomes a null String extra.
    params.forEach { (key, value) ->
        when (value) {
            is Int -> putExtra(key, value)
            is Long -> putExtra(key, value)
            is Boolean -> putExtra(key, value)
            is Double -> putExtra(key, value)
            is String -> putExtra(key, value)
            is Bundle -> putExtra(key, value)
            is Serializable -> putExtra(key, value)
            else -> putExtra(key, value?.toString())
        }
    }
    // Returns the same Intent so that calls can be chained.
    return this
}

/**
 * Starts [clazz] from [ctx]; with [finish] the calling screen closes.
 */
fun internalStartActivity(ctx: Context, clazz: Class<out Activity>, params: Array<out Pair<String, Any?>>, finish: Boolean) {
    val intent = Intent(ctx, clazz).putPairs(params)
    // A non-Activity context has no task to join, and Android rejects such a start without
    // FLAG_ACTIVITY_NEW_TASK.
    if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    ctx.startActivity(intent)
    // finish only acts when ctx is an Activity; for any other Context it is ignored.
    if (finish) (ctx as? Activity)?.finish()
}

fun Activity.internalStartActivity(clazz: Class<out Activity>, params: Array<out Pair<String, Any?>>, finish: Boolean) =
    internalStartActivity(this, clazz, params, finish)

fun Activity.internalStartActivity(clazz: Class<out Activity>, vararg params: Pair<String, Any?>) =
    internalStartActivity(this, clazz, params, false)

/**
 * The reified T lets a caller write internalStartActivity<Target>("id" to 1) without passing a
 * Class.
 */
inline fun <reified T : Activity> Activity.internalStartActivity(vararg params: Pair<String, Any?>) =
    internalStartActivity(this, T::class.java, params, false)

inline fun <reified T : Activity> Fragment.internalStartActivity(vararg params: Pair<String, Any?>) =
    internalStartActivity(requireContext(), T::class.java, params, false)

/**
 * Started from the Fragment, so that its onActivityResult gets the result.
 */
inline fun <reified T : Activity> Fragment.internalStartActivityForResult(requestCode: Int, vararg params: Pair<String, Any?>) =
    startActivityForResult(Intent(requireContext(), T::class.java).putPairs(params), requestCode)

fun Fragment.internalStartActivityForResult(ctx: Context, clazz: Class<out Activity>, requestCode: Int, vararg params: Pair<String, Any?>) =
    startActivityForResult(Intent(ctx, clazz).putPairs(params), requestCode)

/**
 * Inflates the ViewBinding named by the first ViewBinding type argument of this object's class
 * or of one of its superclasses.
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Any.inflateWithGeneric(layoutInflater: LayoutInflater): VB {
    // For a class declared as Main : Base<MainBinding>(), this is Base<MainBinding>, which is a
    // ParameterizedType.
    var type = javaClass.genericSuperclass
    while (type != null) {
        if (type is ParameterizedType) {
            type.actualTypeArguments.forEach { arg ->
                if (arg is Class<*> && ViewBinding::class.java.isAssignableFrom(arg)) {
                    // inflate is a static method on each binding class, so invoke gets null as its
                    // receiver.
                    return arg.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
                }
            }
            // A parameterized type with no binding argument moves on to its raw class's own
            // superclass.
            type = (type.rawType as Class<*>).genericSuperclass
        } else {
            type = (type as Class<*>).genericSuperclass
        }
    }
    // Reached when the chain ends without finding a ViewBinding type argument.
    throw IllegalArgumentException("No ViewBinding type argument on ${javaClass.name}")
}
