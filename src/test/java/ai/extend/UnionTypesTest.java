/*
 * Checks how the SDK's union wrapper types pick a variant when the shared JSON mapper deserializes
 * them, and that serializing writes the variant back with no wrapper. File-input unions are told
 * apart by which key the object holds, webhook events by their eventType value, and output unions
 * by the set of fields present. No HTTP is involved. The variant helper reaches the wrapped value
 * by reflection, so a single loop can cover many unrelated union classes.
 */
package ai.extend;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ai.extend.core.ObjectMappers;
import ai.extend.resources.extractors.types.ExtractorsCreateRequestGenerateFilesItem;
import ai.extend.resources.extractruns.types.ExtractRunsCreateBatchRequestInputsItemFile;
import ai.extend.resources.extractruns.types.ExtractRunsCreateRequestFile;
import ai.extend.resources.formdetectionruns.types.FormDetectionRunsCreateRequestFile;
import ai.extend.resources.parseruns.types.ParseRunsCreateRequestFile;
import ai.extend.resources.splitruns.types.SplitRunsCreateRequestFile;
import ai.extend.resources.workflowruns.types.WorkflowRunsCreateBatchRequestInputsItemFile;
import ai.extend.resources.workflowruns.types.WorkflowRunsCreateRequestFile;
import ai.extend.types.ClassifierOutput;
import ai.extend.types.ClassifyRequestFile;
import ai.extend.types.DetectFormRequestFile;
import ai.extend.types.EditRequestFile;
import ai.extend.types.ExtractOutput;
import ai.extend.types.ExtractOutputJson;
import ai.extend.types.ExtractRequestFile;
import ai.extend.types.ExtractionOutput;
import ai.extend.types.FileFromId;
import ai.extend.types.FileFromText;
import ai.extend.types.FileFromUrl;
import ai.extend.types.LegacyProcessorOutput;
import ai.extend.types.LegacySplitterOutput;
import ai.extend.types.ParseRequestFile;
import ai.extend.types.ParseRunFailedWebhookEvent;
import ai.extend.types.ParseRunStatus;
import ai.extend.types.ParseRunStatusStatus;
import ai.extend.types.ProcessorOutput;
import ai.extend.types.SplitRequestFile;
import ai.extend.types.SplitterOutput;
import ai.extend.types.WebhookEvent;
import ai.extend.types.WorkflowRunPackageFilesItem;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

public class UnionTypesTest {
    /**
     * The SDK's own shared mapper, so these checks run through that mapper's setup rather than a
     * default Jackson one.
     */
    private static final ObjectMapper MAPPER = ObjectMappers.JSON_MAPPER;

    /**
     * Deserializes the JSON into the union class, then calls its public no-argument get() by
     * reflection to return the chosen variant. A class without get() raises NoSuchMethodException,
     * and any parse failure propagates out of the test.
     */
    private static Object variant(Class<?> union, String json) throws Exception {
        return union.getMethod("get").invoke(MAPPER.readValue(json, union));
    }

    @Test
    public void fileUnionsPickTheVariantByItsKey() throws Exception {
        // Unions that accept three shapes: url, id and text. The next list accepts only url or id.
        List<Class<?>> withText = Arrays.asList(ClassifyRequestFile.class, ExtractRequestFile.class,
                ExtractRunsCreateRequestFile.class, ExtractRunsCreateBatchRequestInputsItemFile.class,
                WorkflowRunsCreateRequestFile.class, WorkflowRunsCreateBatchRequestInputsItemFile.class);
        List<Class<?>> urlOrId = Arrays.asList(EditRequestFile.class, SplitRequestFile.class,
                ParseRequestFile.class, DetectFormRequestFile.class, WorkflowRunPackageFilesItem.class,
                SplitRunsCreateRequestFile.class, ParseRunsCreateRequestFile.class,
                FormDetectionRunsCreateRequestFile.class, ExtractorsCreateRequestGenerateFilesItem.class);
        // Every union in both lists is checked for the url and id shapes. The simple class name is
        // passed as the message on the url assertion, so a failure names the offending union.
        for (List<Class<?>> unions : Arrays.asList(withText, urlOrId)) {
            for (Class<?> union : unions) {
                FileFromUrl url = (FileFromUrl) variant(union, "{\"url\":\"https://f/a.pdf\"}");
                assertEquals("https://f/a.pdf", url.getUrl(), union.getSimpleName());
                assertEquals("file_1", ((FileFromId) variant(union, "{\"id\":\"file_1\"}")).getId());
            }
        }
        // The text shape is tried only on the unions that list it.
        for (Class<?> union : withText) {
            assertEquals("hi", ((FileFromText) variant(union, "{\"text\":\"hi\"}")).getText());
        }
        // A text-only object matches no variant of EditRequestFile, so reading it fails.
        // assertThrows accepts any Exception subtype here.
        assertThrows(Exception.class, () -> MAPPER.readValue("{\"text\":\"hi\"}", EditRequestFile.class));

        // Serializing writes only the variant's own fields, with no wrapper key or type tag.
        assertEquals("{\"id\":\"file_1\"}",
                MAPPER.writeValueAsString(ClassifyRequestFile.of(FileFromId.builder().id("file_1").build())));
    }

    @Test
    public void webhookEventPicksTheVariantByEventType() throws Exception {
        // Shared tail of every event. Its status is FAILED even for the processed event, so only
        // eventType can decide the variant.
        String payload = "\"eventId\":\"evt_1\",\"payload\":{\"id\":\"pr_1\",\"status\":\"FAILED\"}}";
        WebhookEvent processed = MAPPER.readValue("{\"eventType\":\"parse_run.processed\"," + payload, WebhookEvent.class);
        WebhookEvent failed = MAPPER.readValue("{\"eventType\":\"parse_run.failed\"," + payload, WebhookEvent.class);
        // An eventType with no known variant does not throw. It produces an event whose unknown
        // flag is set.
        WebhookEvent unknown = MAPPER.readValue("{\"eventType\":\"parse_run.later\"," + payload, WebhookEvent.class);

        assertTrue(processed.isParseRunProcessed());
        assertTrue(failed.isParseRunFailed());
        assertEquals("pr_1", failed.getParseRunFailed().get().getPayload().getId());
        assertEquals("evt_1", failed.getParseRunFailed().get().getEventId());
        assertTrue(unknown._isUnknown());

        // The builder never sets eventType. The written JSON still carries parse_run.failed, which
        // comes from the variant chosen by the factory method.
        JsonNode written = MAPPER.valueToTree(WebhookEvent.parseRunFailed(ParseRunFailedWebhookEvent.builder()
                .eventId("evt_2")
                .payload(ParseRunStatus.builder().id("pr_2").status(ParseRunStatusStatus.FAILED).build())
                .build()));
        assertEquals("parse_run.failed", written.get("eventType").asText());
        assertEquals("evt_2", written.get("eventId").asText());
        assertEquals("pr_2", written.get("payload").get("id").asText());
    }

    @Test
    public void extractOutputTellsJsonOutputFromFieldResults() throws Exception {
        // An object holding only a value key becomes ExtractOutputJson. Its map holds the number 3
        // as an Integer, so it equals the boxed literal 3.
        ExtractOutput json = MAPPER.readValue("{\"value\":{\"total\":3}}", ExtractOutput.class);
        assertEquals(3, ((ExtractOutputJson) json.get()).getValue().get("total"));

        // An object whose keys are field names, each mapping to a result object, becomes the plain
        // Map variant.
        ExtractOutput fields = MAPPER.readValue(
                "{\"invoice\":{\"id\":\"f1\",\"type\":\"string\",\"value\":\"INV-1\"}}", ExtractOutput.class);
        assertInstanceOf(Map.class, fields.get());
        // Writing the JSON variant back reproduces the exact input string.
        assertEquals("{\"value\":{\"total\":3}}", MAPPER.writeValueAsString(json));
    }

    @Test
    public void processorOutputPicksExtractionClassifierOrSplitter() throws Exception {
        // The same value-only JSON that gave ExtractOutputJson above becomes ExtractionOutput
        // under ProcessorOutput.
        assertInstanceOf(ExtractionOutput.class,
                MAPPER.readValue("{\"value\":{\"total\":3}}", ProcessorOutput.class).get());
        ClassifierOutput classifier = (ClassifierOutput) MAPPER.readValue(
                "{\"id\":\"c1\",\"type\":\"invoice\",\"confidence\":0.9}", ProcessorOutput.class).get();
        assertEquals("invoice", classifier.getType());
        SplitterOutput splitter = (SplitterOutput) MAPPER.readValue(
                "{\"splits\":[],\"isExternal\":true}", ProcessorOutput.class).get();
        assertTrue(splitter.getIsExternal().get());
        // Under LegacyProcessorOutput, splits alone selects LegacySplitterOutput.
        assertInstanceOf(LegacySplitterOutput.class,
                MAPPER.readValue("{\"splits\":[]}", LegacyProcessorOutput.class).get());
    }
}
