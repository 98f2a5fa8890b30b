package stubs.server;

import static stubs.server.StubServer.text;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

/**
 * Stands in for the backend's AI-art service (GranitizedMorphemics.AiArtApi): the content check of a
 * prompt, the text-to-image task (created, then queued, processing and finished over the polls that
 * check it) and the picture it draws, served at the task's URL: a PNG whose size comes from the
 * task's ratio (image_scale "w*h", scaled down by 8) and whose colour from a hash of the prompt.
 */
public final class AiArt {
    /** Words the content check flags, with the category each one falls in. */
    static final Map<String, String> FLAGGED_WORDS = new LinkedHashMap<>();

    static {
        FLAGGED_WORDS.put("nude", "sexual");
        FLAGGED_WORDS.put("naked", "sexual");
        FLAGGED_WORDS.put("gore", "violence/graphic");
        FLAGGED_WORDS.put("kill", "violence");
        FLAGGED_WORDS.put("suicide", "self-harm");
    }

    private static final List<String> CATEGORIES = Arrays.asList("sexual", "sexual/minors", "self-harm",
            "self-harm/intent", "self-harm/instructions", "hate", "hate/threatening", "harassment",
            "harassment/threatening", "violence", "violence/graphic");

    /** A task: its prompt and size, and how often it has been checked. */
    private static final class Task {
        final String prompt;
        final int width;
        final int height;
        int checks;

        Task(String prompt, int width, int height) {
            this.prompt = prompt;
            this.width = width;
            this.height = height;
        }
    }

    private final Map<String, Task> tasks = new ConcurrentHashMap<>();
    private final Supplier<String> baseUrl;

    AiArt(Supplier<String> baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** Flags the prompt's words of the list; with is_nsfw 1 (a VIP user) sexual words pass. */
    Object sensitiveCheck(JsonObject request) {
        String message = text(request, "message").toLowerCase(Locale.ROOT);
        boolean nsfwAllowed = request.has("is_nsfw") && request.get("is_nsfw").getAsInt() == 1;
        List<String> words = new ArrayList<>();
        Map<String, Boolean> categories = new LinkedHashMap<>();
        for (String c : CATEGORIES) {
            categories.put(c, false);
        }
        for (Map.Entry<String, String> e : FLAGGED_WORDS.entrySet()) {
            if (message.matches("(?s).*\\b" + e.getKey() + "\\b.*") && !(nsfwAllowed && e.getValue().equals("sexual"))) {
                words.add(e.getKey());
                categories.put(e.getValue(), true);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("flagged", !words.isEmpty());
        data.put("categories", categories);
        data.put("nsfw_words", words);
        return data;
    }

    /** Creates a task for the prompt at the size of image_scale ("w*h"); an empty prompt is refused. */
    Object newTask(JsonObject request) {
        String prompt = text(request, "prompt");
        if (prompt.trim().isEmpty()) {
            return new StubServer.Reply(4, null);
        }
        int width = 512;
        int height = 512;
        String[] scale = text(request, "image_scale").split("\\*");
        if (scale.length == 2) {
            width = Integer.parseInt(scale[0].trim());
            height = Integer.parseInt(scale[1].trim());
        }
        String id = UUID.randomUUID().toString().replace("-", "");
        tasks.put(id, new Task(prompt, width, height));
        Map<String, Object> task = new LinkedHashMap<>();
        task.put("task_id", id);
        task.put("status", 0);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("task", task);
        data.put("is_vip", request.has("vip_status") && request.get("vip_status").getAsBoolean() ? 1 : 0);
        return data;
    }

    /** The first check finds the task queued, the second processing, later ones finished with its picture. */
    Object checkTask(JsonObject request) {
        String id = text(request, "task_id");
        Task task = tasks.get(id);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("task_id", id);
        if (task == null) {
            data.put("status", 4);
            return data;
        }
        int checks;
        synchronized (task) {
            checks = ++task.checks;
        }
        int status = checks == 1 ? 0 : checks == 2 ? 1 : 2;
        data.put("prompt", task.prompt);
        data.put("status", status);
        data.put("pos", status == 0 ? 1 : 0);
        if (status == 2) {
            String url = baseUrl.get() + "/api/ai_art/image?task_id=" + id;
            data.put("url", url);
            data.put("urls", Collections.singletonList(url));
        }
        return data;
    }

    /** The picture of a finished task. */
    Object image(JsonObject request) {
        Task task = tasks.get(text(request, "task_id"));
        if (task == null || task.checks < 3) {
            return new StubServer.Reply(4, null);
        }
        return new StubServer.Binary("image/png", draw(task.prompt, task.width, task.height));
    }

    /** Ideas for prompts of a tag: the tag's subject in a few styles. */
    Object inspirations(JsonObject request) {
        String tag = text(request, "tag_id");
        List<Object> list = new ArrayList<>();
        for (String style : Arrays.asList("watercolor", "oil painting", "pixel art")) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", style);
            item.put("style_id", tag + "-" + style.replace(' ', '-'));
            item.put("prompt", tag + ", " + style);
            list.add(item);
        }
        return list;
    }

    /** A PNG of the ratio's size (scaled down by 8) filled with the prompt's colour. */
    static byte[] draw(String prompt, int width, int height) {
        int rgb = prompt.hashCode() & 0xFFFFFF;
        BufferedImage image = new BufferedImage(Math.max(1, width / 8), Math.max(1, height / 8), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, new Color(rgb).getRGB());
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
