/*
 * Checks behaviour of classes from the packages imported here: a task completion source and its
 * listeners, a future callback helper, a JSON wait-time reader, the Glide URL loader, field
 * descriptors, Java visibilities compared with Kotlin ones, and a tracing component registrar.
 * Each test builds its inputs directly and calls one class, with no app start. DIRECT runs
 * listeners on the calling thread, so their results are in place before the assertions run.
 */
package com.obvinex.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.google.common.util.concurrent.SettableFuture;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import AlsaVik.TracingComponentRegistrar;
import BrireBex.PackageVisibility;
import BrireBex.ProtectedAndPackageVisibility;
import LanveVex.WaitTimeResponse;
import TelriRix.FieldDescriptor;
import com.google.firebase.components.Component;
import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities;
import LanvoZa.Task;
import LanvoZa.TaskCompletionSource;
import ZenvoVia.CallbackFuture;
import ZenvoVia.FutureUtils;
import ZenvoVia.ResultCallback;
import stream.HttpGlideUrlLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryCopiesTest {
    /**
     * A method reference to run turns any Runnable into a synchronous call on the caller's thread.
     */
    private static final Executor DIRECT = Runnable::run;

    @Test
    public void taskResultReachesSuccessAndCompleteListenersOnce() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        Task<String> task = source.getTask();
        List<String> seen = new ArrayList<>();
        task.addOnSuccessListener(DIRECT, r -> seen.add("success:" + r));
        // The complete listener has no executor. The test idles the main looper before asserting,
        // and the expected order puts the success entry first.
        task.addOnCompleteListener(t -> seen.add("complete:" + t.isSuccessful()));
        source.setResult("ok");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("success:ok", "complete:true"), seen);
        // trySetResult on a completed task returns false. setResult throws IllegalStateException
        // instead, and the first result "ok" stays in place.
        assertFalse(source.trySetResult("again"));
        try {
            source.setResult("again");
            fail("a completed task takes no second result");
        } catch (IllegalStateException expected) {
            assertEquals("ok", task.getResult());
        }
    }

    @Test
    public void futureCallbackGetsValueOrUnwrappedFailure() {
        List<Object> seen = new ArrayList<>();
        ResultCallback<String> callback = new ResultCallback<String>() {
            @Override public void onSuccess(String v) { seen.add(v); }
            @Override public void onFailure(Throwable t) { seen.add(t); }
        };
        SettableFuture<String> ok = SettableFuture.create();
        // adapt wraps the Guava future so FutureUtils can accept it. The callback runs on DIRECT
        // as soon as the future completes.
        FutureUtils.addCallback(adapt(ok), callback, DIRECT);
        ok.set("value");
        IOException boom = new IOException("boom");
        SettableFuture<String> bad = SettableFuture.create();
        FutureUtils.addCallback(adapt(bad), callback, DIRECT);
        bad.setException(boom);
        // The failure arrives as the same IOException instance, not wrapped in an
        // ExecutionException. IOException equality is by identity, so a wrapper would fail this
        // check.
        assertEquals(List.of("value", boom), seen);
    }

    private static <V> CallbackFuture<V> adapt(SettableFuture<V> f) {
        // The local class forwards get, cancel and done checks to f through
        // SimpleForwardingFuture, and forwards addListener to f as well, so it fully meets
        // CallbackFuture.
        class Adapter extends com.google.common.util.concurrent.ForwardingFuture.SimpleForwardingFuture<V>
                implements CallbackFuture<V> {
            Adapter() { super(f); }
            @Override public void addListener(Runnable l, Executor e) { f.addListener(l, e); }
        }
        return new Adapter();
    }

    @Test
    public void waitTimeResponseReadsNumberOrStringAndRejectsMissingField() throws IOException {
        // The unknown field "a" is skipped and the number 1500 is read as a long.
        assertEquals(1500L, WaitTimeResponse.fromJson(new StringReader("{\"a\":[1],\"nextRequestWaitMillis\":1500}")).nextRequestWaitMillis());
        // A quoted number is accepted too: the string "20" gives 20.
        assertEquals(20L, WaitTimeResponse.fromJson(new StringReader("{\"nextRequestWaitMillis\":\"20\"}")).nextRequestWaitMillis());
        try {
            // An object without nextRequestWaitMillis must throw IOException. The empty catch
            // below is the passing path.
            WaitTimeResponse.fromJson(new StringReader("{}"));
            fail("missing field");
        } catch (IOException expected) {
        }
    }

    @Test
    public void glideUrlLoaderSharesEqualUrlsAndFetchesOverHttp() {
        // The loader shares one ModelCache that holds up to 10 entries, which is why equal URLs
        // map to one instance.
        HttpGlideUrlLoader loader = new HttpGlideUrlLoader(new ModelCache<>(10));
        GlideUrl first = new GlideUrl("http://127.0.0.1/a.png");
        GlideUrl second = new GlideUrl("http://127.0.0.1/a.png");
        assertTrue(loader.handles(first));
        Options options = new Options();
        options.set(HttpGlideUrlLoader.TIMEOUT, 100);
        // Both calls return the first GlideUrl instance as source key. The second URL is equal to
        // the first, so the cache hands back the object stored earlier.
        assertSame(first, loader.buildLoadData(first, 1, 1, options).sourceKey);
        assertSame(first, loader.buildLoadData(second, 1, 1, options).sourceKey);
        // Only the fetcher type is checked. buildLoadData makes no request, so the loopback
        // address is never contacted.
        assertTrue(loader.buildLoadData(second, 1, 1, options).fetcher instanceof HttpUrlFetcher);
    }

    /**
     * The field exists only so the test can read a real Deprecated annotation instance by
     * reflection.
     */
    @Deprecated
    private int annotated;

    @Test
    public void fieldDescriptorsCarryTheirAnnotationProperties() throws Exception {
        Deprecated property = LibraryCopiesTest.class.getDeclaredField("annotated").getAnnotation(Deprecated.class);
        FieldDescriptor withProperty = FieldDescriptor.builder("id").add(property).build();
        // The descriptor returns the same annotation instance it was given, looked up by
        // annotation type.
        assertSame(property, withProperty.getProperty(Deprecated.class));
        // A builder with no properties equals of("id"), while adding one property makes the
        // descriptors unequal even with the same name.
        assertEquals(FieldDescriptor.of("id"), FieldDescriptor.builder("id").build());
        assertFalse(FieldDescriptor.of("id").equals(withProperty));
    }

    @Test
    public void javaVisibilitiesCompareWithKotlinOnes() {
        // compareTo returns a boxed Integer: 0 for itself, 1 against private, −1 against public,
        // and null when two visibilities cannot be ordered, as with protected-and-package against
        // internal.
        assertEquals(Integer.valueOf(0), PackageVisibility.INSTANCE.compareTo(PackageVisibility.INSTANCE));
        assertEquals(Integer.valueOf(1), PackageVisibility.INSTANCE.compareTo(Visibilities.Private.INSTANCE));
        assertEquals(Integer.valueOf(-1), PackageVisibility.INSTANCE.compareTo(Visibilities.Public.INSTANCE));
        assertEquals(null, ProtectedAndPackageVisibility.INSTANCE.compareTo(Visibilities.Internal.INSTANCE));
        // normalize maps the package visibility to Kotlin's Protected singleton.
        assertSame(Visibilities.Protected.INSTANCE, PackageVisibility.INSTANCE.normalize());
    }

    @Test
    public void tracingRegistrarWrapsOnlyNamedComponents() {
        // One component has a name and one does not. Output order follows input order, so index 0
        // is the named one and index 1 the unnamed one.
        Component<String> named = Component.builder(String.class).name("named").factory(c -> "made").build();
        Component<Integer> unnamed = Component.builder(Integer.class).factory(c -> 1).build();
        List<Component<?>> out = new TracingComponentRegistrar().processRegistrar(() -> List.of(named, unnamed));
        assertFalse(out.get(0) == named);
        // The replacement still builds "made"; create is called with null because this factory
        // ignores its container argument.
        assertEquals("made", out.get(0).getFactory().create(null));
        assertSame(unnamed, out.get(1));
    }
}
