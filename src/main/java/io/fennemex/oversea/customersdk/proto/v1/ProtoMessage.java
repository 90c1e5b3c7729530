package io.fennemex.oversea.customersdk.proto.v1;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

public final class ProtoMessage {

    private ProtoMessage() {
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    public interface MessageOrBuilder extends
            com.google.protobuf.MessageOrBuilder {

        boolean hasHead();

        ProtoHead.Head getHead();

        ProtoHead.HeadOrBuilder getHeadOrBuilder();

        boolean hasStatus();

        ProtoStatus.Status getStatus();

        ProtoStatus.StatusOrBuilder getStatusOrBuilder();

        int getBodyCount();

        boolean containsBody(
                String key);

        /**
         * Use {@link #getBodyMap()} instead.
         */
        @Deprecated
        Map<String, String>
        getBody();

        Map<String, String>
        getBodyMap();

        String getBodyOrDefault(
                String key,
                String defaultValue);

        String getBodyOrThrow(
                String key);

        boolean hasBodyTalkMsg();

        ProtoTalkMsg.TalkMsg getBodyTalkMsg();

        ProtoTalkMsg.TalkMsgOrBuilder getBodyTalkMsgOrBuilder();

        boolean hasBodyTalkMsgs();

        ProtoTalkMsg.TalkMsgs getBodyTalkMsgs();

        ProtoTalkMsg.TalkMsgsOrBuilder getBodyTalkMsgsOrBuilder();

        boolean hasBodyTalk();

        ProtoTalk.Talk getBodyTalk();

        ProtoTalk.TalkOrBuilder getBodyTalkOrBuilder();

        boolean hasBodyWebTalk();

        ProtoWebTalk.WebTalk getBodyWebTalk();

        ProtoWebTalk.WebTalkOrBuilder getBodyWebTalkOrBuilder();

        boolean hasBodyWebTalks();

        ProtoWebTalk.WebTalks getBodyWebTalks();

        ProtoWebTalk.WebTalksOrBuilder getBodyWebTalksOrBuilder();

        boolean hasBodyWebQueueTalks();

        ProtoWebTalk.WebTalks getBodyWebQueueTalks();

        ProtoWebTalk.WebTalksOrBuilder getBodyWebQueueTalksOrBuilder();

        boolean hasBodyWebTalkMsg();

        ProtoWebTalkMsg.WebTalkMsg getBodyWebTalkMsg();

        ProtoWebTalkMsg.WebTalkMsgOrBuilder getBodyWebTalkMsgOrBuilder();

        boolean hasBodyWebTalkMsgs();

        ProtoWebTalkMsg.WebTalkMsgs getBodyWebTalkMsgs();

        ProtoWebTalkMsg.WebTalkMsgsOrBuilder getBodyWebTalkMsgsOrBuilder();
    }

    /**
     * Protobuf type {@code io.fennemex.oversea.customersdk.proto.v1.Message}
     */
    public  static final class Message extends
            com.google.protobuf.GeneratedMessageV3 implements
            MessageOrBuilder {
        private static final long serialVersionUID = 0L;

        // Use Message.newBuilder() to construct.
        private Message(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private Message() {
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        private Message(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // A message field that occurs again is merged into the value read before.
                        case 10: {
                            ProtoHead.Head.Builder subBuilder = null;
                            if (head_ != null) {
                                subBuilder = head_.toBuilder();
                            }
                            head_ = input.readMessage(ProtoHead.Head.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(head_);
                                head_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 18: {
                            ProtoStatus.Status.Builder subBuilder = null;
                            if (status_ != null) {
                                subBuilder = status_.toBuilder();
                            }
                            status_ = input.readMessage(ProtoStatus.Status.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(status_);
                                status_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 26: {
                            if ((mutable_bitField0_ & 0x00000004) != 0x00000004) {
                                body_ = MapField.newMapField(
                                        BodyDefaultEntryHolder.defaultEntry);
                                mutable_bitField0_ |= 0x00000004;
                            }
                            MapEntry<String, String>
                                    body__ = input.readMessage(
                                    BodyDefaultEntryHolder.defaultEntry.getParserForType(),
                                    extensionRegistry);
                            body_.getMutableMap().put(
                                    body__.getKey(), body__.getValue());
                            break;
                        }
                        case 34: {
                            ProtoTalkMsg.TalkMsg.Builder subBuilder = null;
                            if (bodyTalkMsg_ != null) {
                                subBuilder = bodyTalkMsg_.toBuilder();
                            }
                            bodyTalkMsg_ = input.readMessage(ProtoTalkMsg.TalkMsg.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(bodyTalkMsg_);
                                bodyTalkMsg_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 42: {
                            ProtoTalkMsg.TalkMsgs.Builder subBuilder = null;
                            if (bodyTalkMsgs_ != null) {
                                subBuilder = bodyTalkMsgs_.toBuilder();
                            }
                            bodyTalkMsgs_ = input.readMessage(ProtoTalkMsg.TalkMsgs.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(bodyTalkMsgs_);
                                bodyTalkMsgs_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 50: {
                            ProtoTalk.Talk.Builder subBuilder = null;
                            if (bodyTalk_ != null) {
                                subBuilder = bodyTalk_.toBuilder();
                            }
                            bodyTalk_ = input.readMessage(ProtoTalk.Talk.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(bodyTalk_);
                                bodyTalk_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 58: {
                            ProtoWebTalk.WebTalk.Builder subBuilder = null;
                            if (bodyWebTalk_ != null) {
                                subBuilder = bodyWebTalk_.toBuilder();
                            }
                            bodyWebTalk_ = input.readMessage(ProtoWebTalk.WebTalk.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(bodyWebTalk_);
                                bodyWebTalk_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 66: {
                            ProtoWebTalk.WebTalks.Builder subBuilder = null;
                            if (bodyWebTalks_ != null) {
                                subBuilder = bodyWebTalks_.toBuilder();
                            }
                            bodyWebTalks_ = input.readMessage(ProtoWebTalk.WebTalks.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(bodyWebTalks_);
                                bodyWebTalks_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 74: {
                            ProtoWebTalk.WebTalks.Builder subBuilder = null;
                            if (bodyWebQueueTalks_ != null) {
                                subBuilder = bodyWebQueueTalks_.toBuilder();
                            }
                            bodyWebQueueTalks_ = input.readMessage(ProtoWebTalk.WebTalks.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(bodyWebQueueTalks_);
                                bodyWebQueueTalks_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 82: {
                            ProtoWebTalkMsg.WebTalkMsg.Builder subBuilder = null;
                            if (bodyWebTalkMsg_ != null) {
                                subBuilder = bodyWebTalkMsg_.toBuilder();
                            }
                            bodyWebTalkMsg_ = input.readMessage(ProtoWebTalkMsg.WebTalkMsg.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(bodyWebTalkMsg_);
                                bodyWebTalkMsg_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 90: {
                            ProtoWebTalkMsg.WebTalkMsgs.Builder subBuilder = null;
                            if (bodyWebTalkMsgs_ != null) {
                                subBuilder = bodyWebTalkMsgs_.toBuilder();
                            }
                            bodyWebTalkMsgs_ = input.readMessage(ProtoWebTalkMsg.WebTalkMsgs.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(bodyWebTalkMsgs_);
                                bodyWebTalkMsgs_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        default: {
                            if (!parseUnknownFieldProto3(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return ProtoMessage.internal_static_io_fennemex_oversea_customersdk_proto_v1_Message_descriptor;
        }

        @Override
        public MapField internalGetMapField(
                int number) {
            switch (number) {
                case 3:
                    return internalGetBody();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ProtoMessage.internal_static_io_fennemex_oversea_customersdk_proto_v1_Message_fieldAccessorTable.ensureFieldAccessorsInitialized(Message.class, Builder.class);
        }

        private int bitField0_;
        public static final int HEAD_FIELD_NUMBER = 1;
        private ProtoHead.Head head_;

        /**
         * <code>.io.fennemex.oversea.customersdk.proto.v1.Head head = 1;</code>
         *
         * @return Whether the head field is set.
         */
        @Override
        public boolean hasHead() {
            return head_ != null;
        }

        /**
         * <code>.io.fennemex.oversea.customersdk.proto.v1.Head head = 1;</code>
         *
         * @return The head.
         */
        @Override
        public ProtoHead.Head getHead() {
            return head_ == null ? ProtoHead.Head.getDefaultInstance() : head_;
        }

        /**
         * <code>.io.fennemex.oversea.customersdk.proto.v1.Head head = 1;</code>
         */
        @Override
        public ProtoHead.HeadOrBuilder getHeadOrBuilder() {
            return getHead();
        }

        public static final int STATUS_FIELD_NUMBER = 2;
        private ProtoStatus.Status status_;

        /**
         * <code>.io.fennemex.oversea.customersdk.proto.v1.Status status = 2;</code>
         *
         * @return Whether the status field is set.
         */
        @Override
        public boolean hasStatus() {
            return status_ != null;
        }

        /**
         * <code>.io.fennemex.oversea.customersdk.proto.v1.Status status = 2;</code>
         *
         * @return The status.
         */
        @Override
        public ProtoStatus.Status getStatus() {
            return status_ == null ? ProtoStatus.Status.getDefaultInstance() : status_;
        }

        /**
         * <code>.io.fennemex.oversea.customersdk.proto.v1.Status status = 2;</code>
         */
        @Override
        public ProtoStatus.StatusOrBuilder getStatusOrBuilder() {
            return getStatus();
        }

        public static final int BODY_FIELD_NUMBER = 3;

        public static final class BodyDefaultEntryHolder {
            static final MapEntry<String, String>
                    defaultEntry = MapEntry
                    .<String, String>newDefaultInstance(
                            ProtoMessage.internal_static_io_fennemex_oversea_customersdk_proto_v1_Message_BodyEntry_descriptor,
                            WireFormat.FieldType.STRING,
                            "",
                            WireFormat.FieldType.STRING,
                            "");

            private BodyDefaultEntryHolder() {
            }
        }

        @SuppressWarnings("serial")
        private MapField<String, String> body_;

        private MapField<String, String>
        internalGetBody() {
            if (body_ == null) {
                return MapField.emptyMapField(
                        BodyDefaultEntryHolder.defaultEntry);
            }
            return body_;
        }

        public int getBodyCount() {
            return internalGetBody().getMap().size();
        }

        /**
         * <code>map&lt;string, string&gt; body = 3;</code>
         */
        @Override
        public boolean containsBody(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            return internalGetBody().getMap().containsKey(key);
        }

        /**
         * Use {@link #getBodyMap()} instead.
         */
        @Override
        @Deprecated
        public Map<String, String> getBody() {
            return getBodyMap();
        }

        /**
         * <code>map&lt;string, string&gt; body = 3;</code>
         */
        @Override
        public Map<String, String> getBodyMap() {
            return internalGetBody().getMap();
        }

        /**
         * <code>map&lt;string, string&gt; body = 3;</code>
         */
        @Override
        public String getBodyOrDefault(
                String key,
                String defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, String> map =
                    internalGetBody().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        /**
         * <code>map&lt;string, string&gt; body = 3;</code>
         */
        @Override
        public String getBodyOrThrow(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, String> map =
                    internalGetBody().getMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public static final int BODY_TALKMSG_FIELD_NUMBER = 4;
        private ProtoTalkMsg.TalkMsg bodyTalkMsg_;

        /**
         * <code>.io.fennemex.oversea.customersdk.proto.v1.TalkMsg body_TalkMsg = 4;</code>
         *
         * @return Whether the bodyTalkMsg field is set.
         */
        @Override
        public boolean hasBodyTalkMsg() {
            return bodyTalkMsg_ != null;
        }

        /**
         * <code>.io.fennemex.oversea.customersdk.proto.v1.TalkMsg body_TalkMsg = 4;</code>
         *
         * @return The bodyTalkMsg.
         */
        @Override
        public ProtoTalkMsg.TalkMsg getBodyTalkMsg() {
            return bodyTalkMsg_ == null ? ProtoTalkMsg.TalkMsg.getDefaultInstance() : bodyTalkMsg_;
        }

        /**
         * <code>.io.fennemex.oversea.customersdk.proto.v1.TalkMsg body_TalkMsg = 4;</code>
         */
        @Override
        public ProtoTalkMsg.TalkMsgOrBuilder getBodyTalkMsgOrBuilder() {
            return getBodyTalkMsg();
        }

        public static final int BODY_TALKMSGS_FIELD_NUMBER = 5;
        private ProtoTalkMsg.TalkMsgs bodyTalkMsgs_;

        /**
         * <code>.io.fennemex.oversea.customersdk.proto.v1.TalkMsgs body_TalkMsgs = 5;</code>
         *
         * @return Whether the bodyTalkMsgs field is set.
         */
        @Override
        public boolean hasBodyTalkMsgs() {
            return bodyTalkMsgs_ != null;
        }

        /**
         * <code>.io.fennemex.oversea.customersdk.proto.v1.TalkMsgs body_TalkMsgs = 5;</code>
         *
         * @return The bodyTalkMsgs.
         */
        @Override
        public ProtoTalkMsg.TalkMsgs getBodyTalkMsgs() {
            return bodyTalkMsgs_ == null ? ProtoTalkMsg.TalkMsgs.getDefaultInstance() : bodyTalkMsgs_;
        }

        /**
         * <code>.io.fennemex.oversea.customersdk.proto.v1.TalkMsgs body_TalkMsgs = 5;</code>
         */
        @Override
        public ProtoTalkMsg.TalkMsgsOrBuilder getBodyTalkMsgsOrBuilder() {
            return getBodyTalkMsgs();
        }

        public static final int BODY_TALK_FIELD_NUMBER = 6;
        private ProtoTalk.Talk bodyTalk_;

        /**
         * <code>.io.fennemex.oversea.customersdk.proto.v1.Talk body_Talk = 6;</code>
         *
         * @return Whether the bodyTalk field is set.
         */
        @Override
        public boolean hasBodyTalk() {
            return bodyTalk_ != null;
        }

        /**
         * <code>.io.fennemex.oversea.customersdk.proto.v1.Talk body_Talk = 6;</code>
         *
         * @return The bodyTalk.
         */
        @Override
        public ProtoTalk.Talk getBodyTalk() {
            return bodyTalk_ == null ? ProtoTalk.Talk.getDefaultInstance() : bodyTalk_;
        }

        /**
         * <code>.io.fennemex.oversea.customersdk.proto.v1.Talk body_Talk = 6;</code>
         */
        @Override
        public ProtoTalk.TalkOrBuilder getBodyTalkOrBuilder() {
            return getBodyTalk();
        }

        public static final int BODY_WEBTALK_FIELD_NUMBER = 7;
        private ProtoWebTalk.WebTalk bodyWebTalk_;

        /**
         * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalk body_WebTalk = 7;</code>
         *
         * @return Whether the bodyWebTalk field is set.
         */
        @Override
        public boolean hasBodyWebTalk() {
            return bodyWebTalk_ != null;
        }

        /**
         * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalk body_WebTalk = 7;</code>
         *
         * @return The bodyWebTalk.
         */
        @Override
        public ProtoWebTalk.WebTalk getBodyWebTalk() {
            return bodyWebTalk_ == null ? ProtoWebTalk.WebTalk.getDefaultInstance() : bodyWebTalk_;
        }

        /**
         * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalk body_WebTalk = 7;</code>
         */
        @Override
        public ProtoWebTalk.WebTalkOrBuilder getBodyWebTalkOrBuilder() {
            return getBodyWebTalk();
        }

        public static final int BODY_WEBTALKS_FIELD_NUMBER = 8;
        private ProtoWebTalk.WebTalks bodyWebTalks_;

        /**
         * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalks body_WebTalks = 8;</code>
         *
         * @return Whether the bodyWebTalks field is set.
         */
        @Override
        public boolean hasBodyWebTalks() {
            return bodyWebTalks_ != null;
        }

        /**
         * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalks body_WebTalks = 8;</code>
         *
         * @return The bodyWebTalks.
         */
        @Override
        public ProtoWebTalk.WebTalks getBodyWebTalks() {
            return bodyWebTalks_ == null ? ProtoWebTalk.WebTalks.getDefaultInstance() : bodyWebTalks_;
        }

        /**
         * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalks body_WebTalks = 8;</code>
         */
        @Override
        public ProtoWebTalk.WebTalksOrBuilder getBodyWebTalksOrBuilder() {
            return getBodyWebTalks();
        }

        public static final int BODY_WEBQUEUETALKS_FIELD_NUMBER = 9;
        private ProtoWebTalk.WebTalks bodyWebQueueTalks_;

        /**
         * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalks body_WebQueueTalks = 9;</code>
         *
         * @return Whether the bodyWebQueueTalks field is set.
         */
        @Override
        public boolean hasBodyWebQueueTalks() {
            return bodyWebQueueTalks_ != null;
        }

        /**
         * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalks body_WebQueueTalks = 9;</code>
         *
         * @return The bodyWebQueueTalks.
         */
        @Override
        public ProtoWebTalk.WebTalks getBodyWebQueueTalks() {
            return bodyWebQueueTalks_ == null ? ProtoWebTalk.WebTalks.getDefaultInstance() : bodyWebQueueTalks_;
        }

        /**
         * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalks body_WebQueueTalks = 9;</code>
         */
        @Override
        public ProtoWebTalk.WebTalksOrBuilder getBodyWebQueueTalksOrBuilder() {
            return getBodyWebQueueTalks();
        }

        public static final int BODY_WEBTALKMSG_FIELD_NUMBER = 10;
        private ProtoWebTalkMsg.WebTalkMsg bodyWebTalkMsg_;

        /**
         * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalkMsg body_WebTalkMsg = 10;</code>
         *
         * @return Whether the bodyWebTalkMsg field is set.
         */
        @Override
        public boolean hasBodyWebTalkMsg() {
            return bodyWebTalkMsg_ != null;
        }

        /**
         * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalkMsg body_WebTalkMsg = 10;</code>
         *
         * @return The bodyWebTalkMsg.
         */
        @Override
        public ProtoWebTalkMsg.WebTalkMsg getBodyWebTalkMsg() {
            return bodyWebTalkMsg_ == null ? ProtoWebTalkMsg.WebTalkMsg.getDefaultInstance() : bodyWebTalkMsg_;
        }

        /**
         * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalkMsg body_WebTalkMsg = 10;</code>
         */
        @Override
        public ProtoWebTalkMsg.WebTalkMsgOrBuilder getBodyWebTalkMsgOrBuilder() {
            return getBodyWebTalkMsg();
        }

        public static final int BODY_WEBTALKMSGS_FIELD_NUMBER = 11;
        private ProtoWebTalkMsg.WebTalkMsgs bodyWebTalkMsgs_;

        /**
         * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalkMsgs body_WebTalkMsgs = 11;</code>
         *
         * @return Whether the bodyWebTalkMsgs field is set.
         */
        @Override
        public boolean hasBodyWebTalkMsgs() {
            return bodyWebTalkMsgs_ != null;
        }

        /**
         * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalkMsgs body_WebTalkMsgs = 11;</code>
         *
         * @return The bodyWebTalkMsgs.
         */
        @Override
        public ProtoWebTalkMsg.WebTalkMsgs getBodyWebTalkMsgs() {
            return bodyWebTalkMsgs_ == null ? ProtoWebTalkMsg.WebTalkMsgs.getDefaultInstance() : bodyWebTalkMsgs_;
        }

        /**
         * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalkMsgs body_WebTalkMsgs = 11;</code>
         */
        @Override
        public ProtoWebTalkMsg.WebTalkMsgsOrBuilder getBodyWebTalkMsgsOrBuilder() {
            return getBodyWebTalkMsgs();
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws IOException {
            if (head_ != null) {
                output.writeMessage(1, getHead());
            }
            if (status_ != null) {
                output.writeMessage(2, getStatus());
            }
            com.google.protobuf.GeneratedMessageV3
                    .serializeStringMapTo(
                            output,
                            internalGetBody(),
                            BodyDefaultEntryHolder.defaultEntry,
                            3);
            if (bodyTalkMsg_ != null) {
                output.writeMessage(4, getBodyTalkMsg());
            }
            if (bodyTalkMsgs_ != null) {
                output.writeMessage(5, getBodyTalkMsgs());
            }
            if (bodyTalk_ != null) {
                output.writeMessage(6, getBodyTalk());
            }
            if (bodyWebTalk_ != null) {
                output.writeMessage(7, getBodyWebTalk());
            }
            if (bodyWebTalks_ != null) {
                output.writeMessage(8, getBodyWebTalks());
            }
            if (bodyWebQueueTalks_ != null) {
                output.writeMessage(9, getBodyWebQueueTalks());
            }
            if (bodyWebTalkMsg_ != null) {
                output.writeMessage(10, getBodyWebTalkMsg());
            }
            if (bodyWebTalkMsgs_ != null) {
                output.writeMessage(11, getBodyWebTalkMsgs());
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (head_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(1, getHead());
            }
            if (status_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(2, getStatus());
            }
            for (Map.Entry<String, String> entry
                    : internalGetBody().getMap().entrySet()) {
                com.google.protobuf.MapEntry<String, String>
                        body__ = BodyDefaultEntryHolder.defaultEntry.newBuilderForType()
                        .setKey(entry.getKey())
                        .setValue(entry.getValue())
                        .build();
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(3, body__);
            }
            if (bodyTalkMsg_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(4, getBodyTalkMsg());
            }
            if (bodyTalkMsgs_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(5, getBodyTalkMsgs());
            }
            if (bodyTalk_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(6, getBodyTalk());
            }
            if (bodyWebTalk_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(7, getBodyWebTalk());
            }
            if (bodyWebTalks_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(8, getBodyWebTalks());
            }
            if (bodyWebQueueTalks_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(9, getBodyWebQueueTalks());
            }
            if (bodyWebTalkMsg_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(10, getBodyWebTalkMsg());
            }
            if (bodyWebTalkMsgs_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(11, getBodyWebTalkMsgs());
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Message)) {
                return super.equals(obj);
            }
            Message other = (Message) obj;

            if (hasHead() != other.hasHead()) return false;
            if (hasHead()) {
                if (!getHead()
                        .equals(other.getHead())) return false;
            }
            if (hasStatus() != other.hasStatus()) return false;
            if (hasStatus()) {
                if (!getStatus()
                        .equals(other.getStatus())) return false;
            }
            if (!internalGetBody().equals(
                    other.internalGetBody())) return false;
            if (hasBodyTalkMsg() != other.hasBodyTalkMsg()) return false;
            if (hasBodyTalkMsg()) {
                if (!getBodyTalkMsg()
                        .equals(other.getBodyTalkMsg())) return false;
            }
            if (hasBodyTalkMsgs() != other.hasBodyTalkMsgs()) return false;
            if (hasBodyTalkMsgs()) {
                if (!getBodyTalkMsgs()
                        .equals(other.getBodyTalkMsgs())) return false;
            }
            if (hasBodyTalk() != other.hasBodyTalk()) return false;
            if (hasBodyTalk()) {
                if (!getBodyTalk()
                        .equals(other.getBodyTalk())) return false;
            }
            if (hasBodyWebTalk() != other.hasBodyWebTalk()) return false;
            if (hasBodyWebTalk()) {
                if (!getBodyWebTalk()
                        .equals(other.getBodyWebTalk())) return false;
            }
            if (hasBodyWebTalks() != other.hasBodyWebTalks()) return false;
            if (hasBodyWebTalks()) {
                if (!getBodyWebTalks()
                        .equals(other.getBodyWebTalks())) return false;
            }
            if (hasBodyWebQueueTalks() != other.hasBodyWebQueueTalks()) return false;
            if (hasBodyWebQueueTalks()) {
                if (!getBodyWebQueueTalks()
                        .equals(other.getBodyWebQueueTalks())) return false;
            }
            if (hasBodyWebTalkMsg() != other.hasBodyWebTalkMsg()) return false;
            if (hasBodyWebTalkMsg()) {
                if (!getBodyWebTalkMsg()
                        .equals(other.getBodyWebTalkMsg())) return false;
            }
            if (hasBodyWebTalkMsgs() != other.hasBodyWebTalkMsgs()) return false;
            if (hasBodyWebTalkMsgs()) {
                if (!getBodyWebTalkMsgs()
                        .equals(other.getBodyWebTalkMsgs())) return false;
            }
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasHead()) {
                hash = (37 * hash) + HEAD_FIELD_NUMBER;
                hash = (53 * hash) + getHead().hashCode();
            }
            if (hasStatus()) {
                hash = (37 * hash) + STATUS_FIELD_NUMBER;
                hash = (53 * hash) + getStatus().hashCode();
            }
            if (!internalGetBody().getMap().isEmpty()) {
                hash = (37 * hash) + BODY_FIELD_NUMBER;
                hash = (53 * hash) + internalGetBody().hashCode();
            }
            if (hasBodyTalkMsg()) {
                hash = (37 * hash) + BODY_TALKMSG_FIELD_NUMBER;
                hash = (53 * hash) + getBodyTalkMsg().hashCode();
            }
            if (hasBodyTalkMsgs()) {
                hash = (37 * hash) + BODY_TALKMSGS_FIELD_NUMBER;
                hash = (53 * hash) + getBodyTalkMsgs().hashCode();
            }
            if (hasBodyTalk()) {
                hash = (37 * hash) + BODY_TALK_FIELD_NUMBER;
                hash = (53 * hash) + getBodyTalk().hashCode();
            }
            if (hasBodyWebTalk()) {
                hash = (37 * hash) + BODY_WEBTALK_FIELD_NUMBER;
                hash = (53 * hash) + getBodyWebTalk().hashCode();
            }
            if (hasBodyWebTalks()) {
                hash = (37 * hash) + BODY_WEBTALKS_FIELD_NUMBER;
                hash = (53 * hash) + getBodyWebTalks().hashCode();
            }
            if (hasBodyWebQueueTalks()) {
                hash = (37 * hash) + BODY_WEBQUEUETALKS_FIELD_NUMBER;
                hash = (53 * hash) + getBodyWebQueueTalks().hashCode();
            }
            if (hasBodyWebTalkMsg()) {
                hash = (37 * hash) + BODY_WEBTALKMSG_FIELD_NUMBER;
                hash = (53 * hash) + getBodyWebTalkMsg().hashCode();
            }
            if (hasBodyWebTalkMsgs()) {
                hash = (37 * hash) + BODY_WEBTALKMSGS_FIELD_NUMBER;
                hash = (53 * hash) + getBodyWebTalkMsgs().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static Message parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Message parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Message parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Message parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Message parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Message parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Message parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Message parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Message parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Message parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Message parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Message parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Message prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code io.fennemex.oversea.customersdk.proto.v1.Message}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                MessageOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return ProtoMessage.internal_static_io_fennemex_oversea_customersdk_proto_v1_Message_descriptor;
            }

            @Override
            public MapField internalGetMapField(
                    int number) {
                switch (number) {
                    case 3:
                        return internalGetBody();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }

            @Override
            @SuppressWarnings({"rawtypes"})
            public MapField internalGetMutableMapField(
                    int number) {
                switch (number) {
                    case 3:
                        return internalGetMutableBody();
                    default:
                        throw new RuntimeException(
                                "Invalid map field number: " + number);
                }
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ProtoMessage.internal_static_io_fennemex_oversea_customersdk_proto_v1_Message_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Message.class, Builder.class);
            }

            // Construct using io.fennemex.oversea.customersdk.proto.v1.ProtoMessage.Message.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                if (headBuilder_ == null) {
                    head_ = null;
                } else {
                    head_ = null;
                    headBuilder_ = null;
                }
                if (statusBuilder_ == null) {
                    status_ = null;
                } else {
                    status_ = null;
                    statusBuilder_ = null;
                }
                internalGetMutableBody().clear();
                if (bodyTalkMsgBuilder_ == null) {
                    bodyTalkMsg_ = null;
                } else {
                    bodyTalkMsg_ = null;
                    bodyTalkMsgBuilder_ = null;
                }
                if (bodyTalkMsgsBuilder_ == null) {
                    bodyTalkMsgs_ = null;
                } else {
                    bodyTalkMsgs_ = null;
                    bodyTalkMsgsBuilder_ = null;
                }
                if (bodyTalkBuilder_ == null) {
                    bodyTalk_ = null;
                } else {
                    bodyTalk_ = null;
                    bodyTalkBuilder_ = null;
                }
                if (bodyWebTalkBuilder_ == null) {
                    bodyWebTalk_ = null;
                } else {
                    bodyWebTalk_ = null;
                    bodyWebTalkBuilder_ = null;
                }
                if (bodyWebTalksBuilder_ == null) {
                    bodyWebTalks_ = null;
                } else {
                    bodyWebTalks_ = null;
                    bodyWebTalksBuilder_ = null;
                }
                if (bodyWebQueueTalksBuilder_ == null) {
                    bodyWebQueueTalks_ = null;
                } else {
                    bodyWebQueueTalks_ = null;
                    bodyWebQueueTalksBuilder_ = null;
                }
                if (bodyWebTalkMsgBuilder_ == null) {
                    bodyWebTalkMsg_ = null;
                } else {
                    bodyWebTalkMsg_ = null;
                    bodyWebTalkMsgBuilder_ = null;
                }
                if (bodyWebTalkMsgsBuilder_ == null) {
                    bodyWebTalkMsgs_ = null;
                } else {
                    bodyWebTalkMsgs_ = null;
                    bodyWebTalkMsgsBuilder_ = null;
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return ProtoMessage.internal_static_io_fennemex_oversea_customersdk_proto_v1_Message_descriptor;
            }

            @Override
            public Message getDefaultInstanceForType() {
                return Message.getDefaultInstance();
            }

            @Override
            public Message build() {
                Message result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Message buildPartial() {
                Message result = new Message(this);
                if (headBuilder_ == null) {
                    result.head_ = head_;
                } else {
                    result.head_ = headBuilder_.build();
                }
                if (statusBuilder_ == null) {
                    result.status_ = status_;
                } else {
                    result.status_ = statusBuilder_.build();
                }
                result.body_ = internalGetBody();
                result.body_.makeImmutable();
                if (bodyTalkMsgBuilder_ == null) {
                    result.bodyTalkMsg_ = bodyTalkMsg_;
                } else {
                    result.bodyTalkMsg_ = bodyTalkMsgBuilder_.build();
                }
                if (bodyTalkMsgsBuilder_ == null) {
                    result.bodyTalkMsgs_ = bodyTalkMsgs_;
                } else {
                    result.bodyTalkMsgs_ = bodyTalkMsgsBuilder_.build();
                }
                if (bodyTalkBuilder_ == null) {
                    result.bodyTalk_ = bodyTalk_;
                } else {
                    result.bodyTalk_ = bodyTalkBuilder_.build();
                }
                if (bodyWebTalkBuilder_ == null) {
                    result.bodyWebTalk_ = bodyWebTalk_;
                } else {
                    result.bodyWebTalk_ = bodyWebTalkBuilder_.build();
                }
                if (bodyWebTalksBuilder_ == null) {
                    result.bodyWebTalks_ = bodyWebTalks_;
                } else {
                    result.bodyWebTalks_ = bodyWebTalksBuilder_.build();
                }
                if (bodyWebQueueTalksBuilder_ == null) {
                    result.bodyWebQueueTalks_ = bodyWebQueueTalks_;
                } else {
                    result.bodyWebQueueTalks_ = bodyWebQueueTalksBuilder_.build();
                }
                if (bodyWebTalkMsgBuilder_ == null) {
                    result.bodyWebTalkMsg_ = bodyWebTalkMsg_;
                } else {
                    result.bodyWebTalkMsg_ = bodyWebTalkMsgBuilder_.build();
                }
                if (bodyWebTalkMsgsBuilder_ == null) {
                    result.bodyWebTalkMsgs_ = bodyWebTalkMsgs_;
                } else {
                    result.bodyWebTalkMsgs_ = bodyWebTalkMsgsBuilder_.build();
                }
                result.bitField0_ = 0;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof Message) {
                    return mergeFrom((Message) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Message other) {
                if (other == Message.getDefaultInstance()) return this;
                if (other.hasHead()) {
                    mergeHead(other.getHead());
                }
                if (other.hasStatus()) {
                    mergeStatus(other.getStatus());
                }
                internalGetMutableBody().mergeFrom(
                        other.internalGetBody());
                if (other.hasBodyTalkMsg()) {
                    mergeBodyTalkMsg(other.getBodyTalkMsg());
                }
                if (other.hasBodyTalkMsgs()) {
                    mergeBodyTalkMsgs(other.getBodyTalkMsgs());
                }
                if (other.hasBodyTalk()) {
                    mergeBodyTalk(other.getBodyTalk());
                }
                if (other.hasBodyWebTalk()) {
                    mergeBodyWebTalk(other.getBodyWebTalk());
                }
                if (other.hasBodyWebTalks()) {
                    mergeBodyWebTalks(other.getBodyWebTalks());
                }
                if (other.hasBodyWebQueueTalks()) {
                    mergeBodyWebQueueTalks(other.getBodyWebQueueTalks());
                }
                if (other.hasBodyWebTalkMsg()) {
                    mergeBodyWebTalkMsg(other.getBodyWebTalkMsg());
                }
                if (other.hasBodyWebTalkMsgs()) {
                    mergeBodyWebTalkMsgs(other.getBodyWebTalkMsgs());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Message parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Keep whatever was read before the failure.
                    parsedMessage = (Message) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private ProtoHead.Head head_;
            private SingleFieldBuilderV3<
                    ProtoHead.Head, ProtoHead.Head.Builder, ProtoHead.HeadOrBuilder> headBuilder_;

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.Head head = 1;</code>
             *
             * @return Whether the head field is set.
             */
            public boolean hasHead() {
                return headBuilder_ != null || head_ != null;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.Head head = 1;</code>
             *
             * @return The head.
             */
            public ProtoHead.Head getHead() {
                if (headBuilder_ == null) {
                    return head_ == null ? ProtoHead.Head.getDefaultInstance() : head_;
                } else {
                    return headBuilder_.getMessage();
                }
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.Head head = 1;</code>
             */
            public Builder setHead(ProtoHead.Head value) {
                if (headBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    head_ = value;
                    onChanged();
                } else {
                    headBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.Head head = 1;</code>
             */
            public Builder setHead(
                    ProtoHead.Head.Builder builderForValue) {
                if (headBuilder_ == null) {
                    head_ = builderForValue.build();
                    onChanged();
                } else {
                    headBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.Head head = 1;</code>
             */
            public Builder mergeHead(ProtoHead.Head value) {
                if (headBuilder_ == null) {
                    if (head_ != null) {
                        head_ =
                                ProtoHead.Head.newBuilder(head_).mergeFrom(value).buildPartial();
                    } else {
                        head_ = value;
                    }
                    onChanged();
                } else {
                    headBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.Head head = 1;</code>
             */
            public Builder clearHead() {
                if (headBuilder_ == null) {
                    head_ = null;
                    onChanged();
                } else {
                    head_ = null;
                    headBuilder_ = null;
                }

                return this;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.Head head = 1;</code>
             */
            public ProtoHead.Head.Builder getHeadBuilder() {

                onChanged();
                return getHeadFieldBuilder().getBuilder();
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.Head head = 1;</code>
             */
            public ProtoHead.HeadOrBuilder getHeadOrBuilder() {
                if (headBuilder_ != null) {
                    return headBuilder_.getMessageOrBuilder();
                } else {
                    return head_ == null ?
                            ProtoHead.Head.getDefaultInstance() : head_;
                }
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.Head head = 1;</code>
             */
            private SingleFieldBuilderV3<
                    ProtoHead.Head, ProtoHead.Head.Builder, ProtoHead.HeadOrBuilder>
            getHeadFieldBuilder() {
                if (headBuilder_ == null) {
                    headBuilder_ = new SingleFieldBuilderV3<
                            ProtoHead.Head, ProtoHead.Head.Builder, ProtoHead.HeadOrBuilder>(
                            getHead(),
                            getParentForChildren(),
                            isClean());
                    head_ = null;
                }
                return headBuilder_;
            }

            private ProtoStatus.Status status_;
            private SingleFieldBuilderV3<
                    ProtoStatus.Status, ProtoStatus.Status.Builder, ProtoStatus.StatusOrBuilder> statusBuilder_;

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.Status status = 2;</code>
             *
             * @return Whether the status field is set.
             */
            public boolean hasStatus() {
                return statusBuilder_ != null || status_ != null;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.Status status = 2;</code>
             *
             * @return The status.
             */
            public ProtoStatus.Status getStatus() {
                if (statusBuilder_ == null) {
                    return status_ == null ? ProtoStatus.Status.getDefaultInstance() : status_;
                } else {
                    return statusBuilder_.getMessage();
                }
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.Status status = 2;</code>
             */
            public Builder setStatus(ProtoStatus.Status value) {
                if (statusBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    status_ = value;
                    onChanged();
                } else {
                    statusBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.Status status = 2;</code>
             */
            public Builder setStatus(
                    ProtoStatus.Status.Builder builderForValue) {
                if (statusBuilder_ == null) {
                    status_ = builderForValue.build();
                    onChanged();
                } else {
                    statusBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.Status status = 2;</code>
             */
            public Builder mergeStatus(ProtoStatus.Status value) {
                if (statusBuilder_ == null) {
                    if (status_ != null) {
                        status_ =
                                ProtoStatus.Status.newBuilder(status_).mergeFrom(value).buildPartial();
                    } else {
                        status_ = value;
                    }
                    onChanged();
                } else {
                    statusBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.Status status = 2;</code>
             */
            public Builder clearStatus() {
                if (statusBuilder_ == null) {
                    status_ = null;
                    onChanged();
                } else {
                    status_ = null;
                    statusBuilder_ = null;
                }

                return this;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.Status status = 2;</code>
             */
            public ProtoStatus.Status.Builder getStatusBuilder() {

                onChanged();
                return getStatusFieldBuilder().getBuilder();
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.Status status = 2;</code>
             */
            public ProtoStatus.StatusOrBuilder getStatusOrBuilder() {
                if (statusBuilder_ != null) {
                    return statusBuilder_.getMessageOrBuilder();
                } else {
                    return status_ == null ?
                            ProtoStatus.Status.getDefaultInstance() : status_;
                }
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.Status status = 2;</code>
             */
            private SingleFieldBuilderV3<
                    ProtoStatus.Status, ProtoStatus.Status.Builder, ProtoStatus.StatusOrBuilder>
            getStatusFieldBuilder() {
                if (statusBuilder_ == null) {
                    statusBuilder_ = new SingleFieldBuilderV3<
                            ProtoStatus.Status, ProtoStatus.Status.Builder, ProtoStatus.StatusOrBuilder>(
                            getStatus(),
                            getParentForChildren(),
                            isClean());
                    status_ = null;
                }
                return statusBuilder_;
            }

            private MapField<
                    String, String> body_;

            private MapField<String, String>
            internalGetBody() {
                if (body_ == null) {
                    return MapField.emptyMapField(
                            BodyDefaultEntryHolder.defaultEntry);
                }
                return body_;
            }

            private MapField<String, String>
            internalGetMutableBody() {
                onChanged();
                ;
                if (body_ == null) {
                    body_ = MapField.newMapField(
                            BodyDefaultEntryHolder.defaultEntry);
                }
                if (!body_.isMutable()) {
                    body_ = body_.copy();
                }
                return body_;
            }

            public int getBodyCount() {
                return internalGetBody().getMap().size();
            }

            /**
             * <code>map&lt;string, string&gt; body = 3;</code>
             */
            @Override
            public boolean containsBody(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                return internalGetBody().getMap().containsKey(key);
            }

            /**
             * Use {@link #getBodyMap()} instead.
             */
            @Override
            @Deprecated
            public Map<String, String> getBody() {
                return getBodyMap();
            }

            /**
             * <code>map&lt;string, string&gt; body = 3;</code>
             */
            @Override
            public Map<String, String> getBodyMap() {
                return internalGetBody().getMap();
            }

            /**
             * <code>map&lt;string, string&gt; body = 3;</code>
             */
            @Override
            public String getBodyOrDefault(
                    String key,
                    String defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, String> map =
                        internalGetBody().getMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            /**
             * <code>map&lt;string, string&gt; body = 3;</code>
             */
            @Override
            public String getBodyOrThrow(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, String> map =
                        internalGetBody().getMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public Builder clearBody() {
                internalGetMutableBody().getMutableMap()
                        .clear();
                return this;
            }

            /**
             * <code>map&lt;string, string&gt; body = 3;</code>
             */

            public Builder removeBody(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                internalGetMutableBody().getMutableMap()
                        .remove(key);
                return this;
            }

            /**
             * Use alternate mutation accessors instead.
             */
            @Deprecated
            public Map<String, String>
            getMutableBody() {
                return internalGetMutableBody().getMutableMap();
            }

            /**
             * <code>map&lt;string, string&gt; body = 3;</code>
             */
            public Builder putBody(
                    String key,
                    String value) {
                if (key == null) {
                    throw new NullPointerException();
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                internalGetMutableBody().getMutableMap()
                        .put(key, value);
                return this;
            }

            /**
             * <code>map&lt;string, string&gt; body = 3;</code>
             */

            public Builder putAllBody(
                    Map<String, String> values) {
                internalGetMutableBody().getMutableMap()
                        .putAll(values);
                return this;
            }

            private ProtoTalkMsg.TalkMsg bodyTalkMsg_;
            private SingleFieldBuilderV3<
                    ProtoTalkMsg.TalkMsg, ProtoTalkMsg.TalkMsg.Builder, ProtoTalkMsg.TalkMsgOrBuilder> bodyTalkMsgBuilder_;

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.TalkMsg body_TalkMsg = 4;</code>
             *
             * @return Whether the bodyTalkMsg field is set.
             */
            public boolean hasBodyTalkMsg() {
                return bodyTalkMsgBuilder_ != null || bodyTalkMsg_ != null;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.TalkMsg body_TalkMsg = 4;</code>
             *
             * @return The bodyTalkMsg.
             */
            public ProtoTalkMsg.TalkMsg getBodyTalkMsg() {
                if (bodyTalkMsgBuilder_ == null) {
                    return bodyTalkMsg_ == null ? ProtoTalkMsg.TalkMsg.getDefaultInstance() : bodyTalkMsg_;
                } else {
                    return bodyTalkMsgBuilder_.getMessage();
                }
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.TalkMsg body_TalkMsg = 4;</code>
             */
            public Builder setBodyTalkMsg(ProtoTalkMsg.TalkMsg value) {
                if (bodyTalkMsgBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bodyTalkMsg_ = value;
                    onChanged();
                } else {
                    bodyTalkMsgBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.TalkMsg body_TalkMsg = 4;</code>
             */
            public Builder setBodyTalkMsg(
                    ProtoTalkMsg.TalkMsg.Builder builderForValue) {
                if (bodyTalkMsgBuilder_ == null) {
                    bodyTalkMsg_ = builderForValue.build();
                    onChanged();
                } else {
                    bodyTalkMsgBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.TalkMsg body_TalkMsg = 4;</code>
             */
            public Builder mergeBodyTalkMsg(ProtoTalkMsg.TalkMsg value) {
                if (bodyTalkMsgBuilder_ == null) {
                    if (bodyTalkMsg_ != null) {
                        bodyTalkMsg_ =
                                ProtoTalkMsg.TalkMsg.newBuilder(bodyTalkMsg_).mergeFrom(value).buildPartial();
                    } else {
                        bodyTalkMsg_ = value;
                    }
                    onChanged();
                } else {
                    bodyTalkMsgBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.TalkMsg body_TalkMsg = 4;</code>
             */
            public Builder clearBodyTalkMsg() {
                if (bodyTalkMsgBuilder_ == null) {
                    bodyTalkMsg_ = null;
                    onChanged();
                } else {
                    bodyTalkMsg_ = null;
                    bodyTalkMsgBuilder_ = null;
                }

                return this;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.TalkMsg body_TalkMsg = 4;</code>
             */
            public ProtoTalkMsg.TalkMsg.Builder getBodyTalkMsgBuilder() {

                onChanged();
                return getBodyTalkMsgFieldBuilder().getBuilder();
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.TalkMsg body_TalkMsg = 4;</code>
             */
            public ProtoTalkMsg.TalkMsgOrBuilder getBodyTalkMsgOrBuilder() {
                if (bodyTalkMsgBuilder_ != null) {
                    return bodyTalkMsgBuilder_.getMessageOrBuilder();
                } else {
                    return bodyTalkMsg_ == null ?
                            ProtoTalkMsg.TalkMsg.getDefaultInstance() : bodyTalkMsg_;
                }
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.TalkMsg body_TalkMsg = 4;</code>
             */
            private SingleFieldBuilderV3<
                    ProtoTalkMsg.TalkMsg, ProtoTalkMsg.TalkMsg.Builder, ProtoTalkMsg.TalkMsgOrBuilder>
            getBodyTalkMsgFieldBuilder() {
                if (bodyTalkMsgBuilder_ == null) {
                    bodyTalkMsgBuilder_ = new SingleFieldBuilderV3<
                            ProtoTalkMsg.TalkMsg, ProtoTalkMsg.TalkMsg.Builder, ProtoTalkMsg.TalkMsgOrBuilder>(
                            getBodyTalkMsg(),
                            getParentForChildren(),
                            isClean());
                    bodyTalkMsg_ = null;
                }
                return bodyTalkMsgBuilder_;
            }

            private ProtoTalkMsg.TalkMsgs bodyTalkMsgs_;
            private SingleFieldBuilderV3<
                    ProtoTalkMsg.TalkMsgs, ProtoTalkMsg.TalkMsgs.Builder, ProtoTalkMsg.TalkMsgsOrBuilder> bodyTalkMsgsBuilder_;

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.TalkMsgs body_TalkMsgs = 5;</code>
             *
             * @return Whether the bodyTalkMsgs field is set.
             */
            public boolean hasBodyTalkMsgs() {
                return bodyTalkMsgsBuilder_ != null || bodyTalkMsgs_ != null;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.TalkMsgs body_TalkMsgs = 5;</code>
             *
             * @return The bodyTalkMsgs.
             */
            public ProtoTalkMsg.TalkMsgs getBodyTalkMsgs() {
                if (bodyTalkMsgsBuilder_ == null) {
                    return bodyTalkMsgs_ == null ? ProtoTalkMsg.TalkMsgs.getDefaultInstance() : bodyTalkMsgs_;
                } else {
                    return bodyTalkMsgsBuilder_.getMessage();
                }
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.TalkMsgs body_TalkMsgs = 5;</code>
             */
            public Builder setBodyTalkMsgs(ProtoTalkMsg.TalkMsgs value) {
                if (bodyTalkMsgsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bodyTalkMsgs_ = value;
                    onChanged();
                } else {
                    bodyTalkMsgsBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.TalkMsgs body_TalkMsgs = 5;</code>
             */
            public Builder setBodyTalkMsgs(
                    ProtoTalkMsg.TalkMsgs.Builder builderForValue) {
                if (bodyTalkMsgsBuilder_ == null) {
                    bodyTalkMsgs_ = builderForValue.build();
                    onChanged();
                } else {
                    bodyTalkMsgsBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.TalkMsgs body_TalkMsgs = 5;</code>
             */
            public Builder mergeBodyTalkMsgs(ProtoTalkMsg.TalkMsgs value) {
                if (bodyTalkMsgsBuilder_ == null) {
                    if (bodyTalkMsgs_ != null) {
                        bodyTalkMsgs_ =
                                ProtoTalkMsg.TalkMsgs.newBuilder(bodyTalkMsgs_).mergeFrom(value).buildPartial();
                    } else {
                        bodyTalkMsgs_ = value;
                    }
                    onChanged();
                } else {
                    bodyTalkMsgsBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.TalkMsgs body_TalkMsgs = 5;</code>
             */
            public Builder clearBodyTalkMsgs() {
                if (bodyTalkMsgsBuilder_ == null) {
                    bodyTalkMsgs_ = null;
                    onChanged();
                } else {
                    bodyTalkMsgs_ = null;
                    bodyTalkMsgsBuilder_ = null;
                }

                return this;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.TalkMsgs body_TalkMsgs = 5;</code>
             */
            public ProtoTalkMsg.TalkMsgs.Builder getBodyTalkMsgsBuilder() {

                onChanged();
                return getBodyTalkMsgsFieldBuilder().getBuilder();
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.TalkMsgs body_TalkMsgs = 5;</code>
             */
            public ProtoTalkMsg.TalkMsgsOrBuilder getBodyTalkMsgsOrBuilder() {
                if (bodyTalkMsgsBuilder_ != null) {
                    return bodyTalkMsgsBuilder_.getMessageOrBuilder();
                } else {
                    return bodyTalkMsgs_ == null ?
                            ProtoTalkMsg.TalkMsgs.getDefaultInstance() : bodyTalkMsgs_;
                }
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.TalkMsgs body_TalkMsgs = 5;</code>
             */
            private SingleFieldBuilderV3<
                    ProtoTalkMsg.TalkMsgs, ProtoTalkMsg.TalkMsgs.Builder, ProtoTalkMsg.TalkMsgsOrBuilder>
            getBodyTalkMsgsFieldBuilder() {
                if (bodyTalkMsgsBuilder_ == null) {
                    bodyTalkMsgsBuilder_ = new SingleFieldBuilderV3<
                            ProtoTalkMsg.TalkMsgs, ProtoTalkMsg.TalkMsgs.Builder, ProtoTalkMsg.TalkMsgsOrBuilder>(
                            getBodyTalkMsgs(),
                            getParentForChildren(),
                            isClean());
                    bodyTalkMsgs_ = null;
                }
                return bodyTalkMsgsBuilder_;
            }

            private ProtoTalk.Talk bodyTalk_;
            private SingleFieldBuilderV3<
                    ProtoTalk.Talk, ProtoTalk.Talk.Builder, ProtoTalk.TalkOrBuilder> bodyTalkBuilder_;

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.Talk body_Talk = 6;</code>
             *
             * @return Whether the bodyTalk field is set.
             */
            public boolean hasBodyTalk() {
                return bodyTalkBuilder_ != null || bodyTalk_ != null;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.Talk body_Talk = 6;</code>
             *
             * @return The bodyTalk.
             */
            public ProtoTalk.Talk getBodyTalk() {
                if (bodyTalkBuilder_ == null) {
                    return bodyTalk_ == null ? ProtoTalk.Talk.getDefaultInstance() : bodyTalk_;
                } else {
                    return bodyTalkBuilder_.getMessage();
                }
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.Talk body_Talk = 6;</code>
             */
            public Builder setBodyTalk(ProtoTalk.Talk value) {
                if (bodyTalkBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bodyTalk_ = value;
                    onChanged();
                } else {
                    bodyTalkBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.Talk body_Talk = 6;</code>
             */
            public Builder setBodyTalk(
                    ProtoTalk.Talk.Builder builderForValue) {
                if (bodyTalkBuilder_ == null) {
                    bodyTalk_ = builderForValue.build();
                    onChanged();
                } else {
                    bodyTalkBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.Talk body_Talk = 6;</code>
             */
            public Builder mergeBodyTalk(ProtoTalk.Talk value) {
                if (bodyTalkBuilder_ == null) {
                    if (bodyTalk_ != null) {
                        bodyTalk_ =
                                ProtoTalk.Talk.newBuilder(bodyTalk_).mergeFrom(value).buildPartial();
                    } else {
                        bodyTalk_ = value;
                    }
                    onChanged();
                } else {
                    bodyTalkBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.Talk body_Talk = 6;</code>
             */
            public Builder clearBodyTalk() {
                if (bodyTalkBuilder_ == null) {
                    bodyTalk_ = null;
                    onChanged();
                } else {
                    bodyTalk_ = null;
                    bodyTalkBuilder_ = null;
                }

                return this;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.Talk body_Talk = 6;</code>
             */
            public ProtoTalk.Talk.Builder getBodyTalkBuilder() {

                onChanged();
                return getBodyTalkFieldBuilder().getBuilder();
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.Talk body_Talk = 6;</code>
             */
            public ProtoTalk.TalkOrBuilder getBodyTalkOrBuilder() {
                if (bodyTalkBuilder_ != null) {
                    return bodyTalkBuilder_.getMessageOrBuilder();
                } else {
                    return bodyTalk_ == null ?
                            ProtoTalk.Talk.getDefaultInstance() : bodyTalk_;
                }
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.Talk body_Talk = 6;</code>
             */
            private SingleFieldBuilderV3<
                    ProtoTalk.Talk, ProtoTalk.Talk.Builder, ProtoTalk.TalkOrBuilder>
            getBodyTalkFieldBuilder() {
                if (bodyTalkBuilder_ == null) {
                    bodyTalkBuilder_ = new SingleFieldBuilderV3<
                            ProtoTalk.Talk, ProtoTalk.Talk.Builder, ProtoTalk.TalkOrBuilder>(
                            getBodyTalk(),
                            getParentForChildren(),
                            isClean());
                    bodyTalk_ = null;
                }
                return bodyTalkBuilder_;
            }

            private ProtoWebTalk.WebTalk bodyWebTalk_;
            private SingleFieldBuilderV3<
                    ProtoWebTalk.WebTalk, ProtoWebTalk.WebTalk.Builder, ProtoWebTalk.WebTalkOrBuilder> bodyWebTalkBuilder_;

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalk body_WebTalk = 7;</code>
             *
             * @return Whether the bodyWebTalk field is set.
             */
            public boolean hasBodyWebTalk() {
                return bodyWebTalkBuilder_ != null || bodyWebTalk_ != null;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalk body_WebTalk = 7;</code>
             *
             * @return The bodyWebTalk.
             */
            public ProtoWebTalk.WebTalk getBodyWebTalk() {
                if (bodyWebTalkBuilder_ == null) {
                    return bodyWebTalk_ == null ? ProtoWebTalk.WebTalk.getDefaultInstance() : bodyWebTalk_;
                } else {
                    return bodyWebTalkBuilder_.getMessage();
                }
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalk body_WebTalk = 7;</code>
             */
            public Builder setBodyWebTalk(ProtoWebTalk.WebTalk value) {
                if (bodyWebTalkBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bodyWebTalk_ = value;
                    onChanged();
                } else {
                    bodyWebTalkBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalk body_WebTalk = 7;</code>
             */
            public Builder setBodyWebTalk(
                    ProtoWebTalk.WebTalk.Builder builderForValue) {
                if (bodyWebTalkBuilder_ == null) {
                    bodyWebTalk_ = builderForValue.build();
                    onChanged();
                } else {
                    bodyWebTalkBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalk body_WebTalk = 7;</code>
             */
            public Builder mergeBodyWebTalk(ProtoWebTalk.WebTalk value) {
                if (bodyWebTalkBuilder_ == null) {
                    if (bodyWebTalk_ != null) {
                        bodyWebTalk_ =
                                ProtoWebTalk.WebTalk.newBuilder(bodyWebTalk_).mergeFrom(value).buildPartial();
                    } else {
                        bodyWebTalk_ = value;
                    }
                    onChanged();
                } else {
                    bodyWebTalkBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalk body_WebTalk = 7;</code>
             */
            public Builder clearBodyWebTalk() {
                if (bodyWebTalkBuilder_ == null) {
                    bodyWebTalk_ = null;
                    onChanged();
                } else {
                    bodyWebTalk_ = null;
                    bodyWebTalkBuilder_ = null;
                }

                return this;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalk body_WebTalk = 7;</code>
             */
            public ProtoWebTalk.WebTalk.Builder getBodyWebTalkBuilder() {

                onChanged();
                return getBodyWebTalkFieldBuilder().getBuilder();
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalk body_WebTalk = 7;</code>
             */
            public ProtoWebTalk.WebTalkOrBuilder getBodyWebTalkOrBuilder() {
                if (bodyWebTalkBuilder_ != null) {
                    return bodyWebTalkBuilder_.getMessageOrBuilder();
                } else {
                    return bodyWebTalk_ == null ?
                            ProtoWebTalk.WebTalk.getDefaultInstance() : bodyWebTalk_;
                }
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalk body_WebTalk = 7;</code>
             */
            private SingleFieldBuilderV3<
                    ProtoWebTalk.WebTalk, ProtoWebTalk.WebTalk.Builder, ProtoWebTalk.WebTalkOrBuilder>
            getBodyWebTalkFieldBuilder() {
                if (bodyWebTalkBuilder_ == null) {
                    bodyWebTalkBuilder_ = new SingleFieldBuilderV3<
                            ProtoWebTalk.WebTalk, ProtoWebTalk.WebTalk.Builder, ProtoWebTalk.WebTalkOrBuilder>(
                            getBodyWebTalk(),
                            getParentForChildren(),
                            isClean());
                    bodyWebTalk_ = null;
                }
                return bodyWebTalkBuilder_;
            }

            private ProtoWebTalk.WebTalks bodyWebTalks_;
            private SingleFieldBuilderV3<
                    ProtoWebTalk.WebTalks, ProtoWebTalk.WebTalks.Builder, ProtoWebTalk.WebTalksOrBuilder> bodyWebTalksBuilder_;

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalks body_WebTalks = 8;</code>
             *
             * @return Whether the bodyWebTalks field is set.
             */
            public boolean hasBodyWebTalks() {
                return bodyWebTalksBuilder_ != null || bodyWebTalks_ != null;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalks body_WebTalks = 8;</code>
             *
             * @return The bodyWebTalks.
             */
            public ProtoWebTalk.WebTalks getBodyWebTalks() {
                if (bodyWebTalksBuilder_ == null) {
                    return bodyWebTalks_ == null ? ProtoWebTalk.WebTalks.getDefaultInstance() : bodyWebTalks_;
                } else {
                    return bodyWebTalksBuilder_.getMessage();
                }
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalks body_WebTalks = 8;</code>
             */
            public Builder setBodyWebTalks(ProtoWebTalk.WebTalks value) {
                if (bodyWebTalksBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bodyWebTalks_ = value;
                    onChanged();
                } else {
                    bodyWebTalksBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalks body_WebTalks = 8;</code>
             */
            public Builder setBodyWebTalks(
                    ProtoWebTalk.WebTalks.Builder builderForValue) {
                if (bodyWebTalksBuilder_ == null) {
                    bodyWebTalks_ = builderForValue.build();
                    onChanged();
                } else {
                    bodyWebTalksBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalks body_WebTalks = 8;</code>
             */
            public Builder mergeBodyWebTalks(ProtoWebTalk.WebTalks value) {
                if (bodyWebTalksBuilder_ == null) {
                    if (bodyWebTalks_ != null) {
                        bodyWebTalks_ =
                                ProtoWebTalk.WebTalks.newBuilder(bodyWebTalks_).mergeFrom(value).buildPartial();
                    } else {
                        bodyWebTalks_ = value;
                    }
                    onChanged();
                } else {
                    bodyWebTalksBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalks body_WebTalks = 8;</code>
             */
            public Builder clearBodyWebTalks() {
                if (bodyWebTalksBuilder_ == null) {
                    bodyWebTalks_ = null;
                    onChanged();
                } else {
                    bodyWebTalks_ = null;
                    bodyWebTalksBuilder_ = null;
                }

                return this;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalks body_WebTalks = 8;</code>
             */
            public ProtoWebTalk.WebTalks.Builder getBodyWebTalksBuilder() {

                onChanged();
                return getBodyWebTalksFieldBuilder().getBuilder();
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalks body_WebTalks = 8;</code>
             */
            public ProtoWebTalk.WebTalksOrBuilder getBodyWebTalksOrBuilder() {
                if (bodyWebTalksBuilder_ != null) {
                    return bodyWebTalksBuilder_.getMessageOrBuilder();
                } else {
                    return bodyWebTalks_ == null ?
                            ProtoWebTalk.WebTalks.getDefaultInstance() : bodyWebTalks_;
                }
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalks body_WebTalks = 8;</code>
             */
            private SingleFieldBuilderV3<
                    ProtoWebTalk.WebTalks, ProtoWebTalk.WebTalks.Builder, ProtoWebTalk.WebTalksOrBuilder>
            getBodyWebTalksFieldBuilder() {
                if (bodyWebTalksBuilder_ == null) {
                    bodyWebTalksBuilder_ = new SingleFieldBuilderV3<
                            ProtoWebTalk.WebTalks, ProtoWebTalk.WebTalks.Builder, ProtoWebTalk.WebTalksOrBuilder>(
                            getBodyWebTalks(),
                            getParentForChildren(),
                            isClean());
                    bodyWebTalks_ = null;
                }
                return bodyWebTalksBuilder_;
            }

            private ProtoWebTalk.WebTalks bodyWebQueueTalks_;
            private SingleFieldBuilderV3<
                    ProtoWebTalk.WebTalks, ProtoWebTalk.WebTalks.Builder, ProtoWebTalk.WebTalksOrBuilder> bodyWebQueueTalksBuilder_;

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalks body_WebQueueTalks = 9;</code>
             *
             * @return Whether the bodyWebQueueTalks field is set.
             */
            public boolean hasBodyWebQueueTalks() {
                return bodyWebQueueTalksBuilder_ != null || bodyWebQueueTalks_ != null;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalks body_WebQueueTalks = 9;</code>
             *
             * @return The bodyWebQueueTalks.
             */
            public ProtoWebTalk.WebTalks getBodyWebQueueTalks() {
                if (bodyWebQueueTalksBuilder_ == null) {
                    return bodyWebQueueTalks_ == null ? ProtoWebTalk.WebTalks.getDefaultInstance() : bodyWebQueueTalks_;
                } else {
                    return bodyWebQueueTalksBuilder_.getMessage();
                }
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalks body_WebQueueTalks = 9;</code>
             */
            public Builder setBodyWebQueueTalks(ProtoWebTalk.WebTalks value) {
                if (bodyWebQueueTalksBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bodyWebQueueTalks_ = value;
                    onChanged();
                } else {
                    bodyWebQueueTalksBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalks body_WebQueueTalks = 9;</code>
             */
            public Builder setBodyWebQueueTalks(
                    ProtoWebTalk.WebTalks.Builder builderForValue) {
                if (bodyWebQueueTalksBuilder_ == null) {
                    bodyWebQueueTalks_ = builderForValue.build();
                    onChanged();
                } else {
                    bodyWebQueueTalksBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalks body_WebQueueTalks = 9;</code>
             */
            public Builder mergeBodyWebQueueTalks(ProtoWebTalk.WebTalks value) {
                if (bodyWebQueueTalksBuilder_ == null) {
                    if (bodyWebQueueTalks_ != null) {
                        bodyWebQueueTalks_ =
                                ProtoWebTalk.WebTalks.newBuilder(bodyWebQueueTalks_).mergeFrom(value).buildPartial();
                    } else {
                        bodyWebQueueTalks_ = value;
                    }
                    onChanged();
                } else {
                    bodyWebQueueTalksBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalks body_WebQueueTalks = 9;</code>
             */
            public Builder clearBodyWebQueueTalks() {
                if (bodyWebQueueTalksBuilder_ == null) {
                    bodyWebQueueTalks_ = null;
                    onChanged();
                } else {
                    bodyWebQueueTalks_ = null;
                    bodyWebQueueTalksBuilder_ = null;
                }

                return this;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalks body_WebQueueTalks = 9;</code>
             */
            public ProtoWebTalk.WebTalks.Builder getBodyWebQueueTalksBuilder() {

                onChanged();
                return getBodyWebQueueTalksFieldBuilder().getBuilder();
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalks body_WebQueueTalks = 9;</code>
             */
            public ProtoWebTalk.WebTalksOrBuilder getBodyWebQueueTalksOrBuilder() {
                if (bodyWebQueueTalksBuilder_ != null) {
                    return bodyWebQueueTalksBuilder_.getMessageOrBuilder();
                } else {
                    return bodyWebQueueTalks_ == null ?
                            ProtoWebTalk.WebTalks.getDefaultInstance() : bodyWebQueueTalks_;
                }
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalks body_WebQueueTalks = 9;</code>
             */
            private SingleFieldBuilderV3<
                    ProtoWebTalk.WebTalks, ProtoWebTalk.WebTalks.Builder, ProtoWebTalk.WebTalksOrBuilder>
            getBodyWebQueueTalksFieldBuilder() {
                if (bodyWebQueueTalksBuilder_ == null) {
                    bodyWebQueueTalksBuilder_ = new SingleFieldBuilderV3<
                            ProtoWebTalk.WebTalks, ProtoWebTalk.WebTalks.Builder, ProtoWebTalk.WebTalksOrBuilder>(
                            getBodyWebQueueTalks(),
                            getParentForChildren(),
                            isClean());
                    bodyWebQueueTalks_ = null;
                }
                return bodyWebQueueTalksBuilder_;
            }

            private ProtoWebTalkMsg.WebTalkMsg bodyWebTalkMsg_;
            private SingleFieldBuilderV3<
                    ProtoWebTalkMsg.WebTalkMsg, ProtoWebTalkMsg.WebTalkMsg.Builder, ProtoWebTalkMsg.WebTalkMsgOrBuilder> bodyWebTalkMsgBuilder_;

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalkMsg body_WebTalkMsg = 10;</code>
             *
             * @return Whether the bodyWebTalkMsg field is set.
             */
            public boolean hasBodyWebTalkMsg() {
                return bodyWebTalkMsgBuilder_ != null || bodyWebTalkMsg_ != null;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalkMsg body_WebTalkMsg = 10;</code>
             *
             * @return The bodyWebTalkMsg.
             */
            public ProtoWebTalkMsg.WebTalkMsg getBodyWebTalkMsg() {
                if (bodyWebTalkMsgBuilder_ == null) {
                    return bodyWebTalkMsg_ == null ? ProtoWebTalkMsg.WebTalkMsg.getDefaultInstance() : bodyWebTalkMsg_;
                } else {
                    return bodyWebTalkMsgBuilder_.getMessage();
                }
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalkMsg body_WebTalkMsg = 10;</code>
             */
            public Builder setBodyWebTalkMsg(ProtoWebTalkMsg.WebTalkMsg value) {
                if (bodyWebTalkMsgBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bodyWebTalkMsg_ = value;
                    onChanged();
                } else {
                    bodyWebTalkMsgBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalkMsg body_WebTalkMsg = 10;</code>
             */
            public Builder setBodyWebTalkMsg(
                    ProtoWebTalkMsg.WebTalkMsg.Builder builderForValue) {
                if (bodyWebTalkMsgBuilder_ == null) {
                    bodyWebTalkMsg_ = builderForValue.build();
                    onChanged();
                } else {
                    bodyWebTalkMsgBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalkMsg body_WebTalkMsg = 10;</code>
             */
            public Builder mergeBodyWebTalkMsg(ProtoWebTalkMsg.WebTalkMsg value) {
                if (bodyWebTalkMsgBuilder_ == null) {
                    if (bodyWebTalkMsg_ != null) {
                        bodyWebTalkMsg_ =
                                ProtoWebTalkMsg.WebTalkMsg.newBuilder(bodyWebTalkMsg_).mergeFrom(value).buildPartial();
                    } else {
                        bodyWebTalkMsg_ = value;
                    }
                    onChanged();
                } else {
                    bodyWebTalkMsgBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalkMsg body_WebTalkMsg = 10;</code>
             */
            public Builder clearBodyWebTalkMsg() {
                if (bodyWebTalkMsgBuilder_ == null) {
                    bodyWebTalkMsg_ = null;
                    onChanged();
                } else {
                    bodyWebTalkMsg_ = null;
                    bodyWebTalkMsgBuilder_ = null;
                }

                return this;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalkMsg body_WebTalkMsg = 10;</code>
             */
            public ProtoWebTalkMsg.WebTalkMsg.Builder getBodyWebTalkMsgBuilder() {

                onChanged();
                return getBodyWebTalkMsgFieldBuilder().getBuilder();
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalkMsg body_WebTalkMsg = 10;</code>
             */
            public ProtoWebTalkMsg.WebTalkMsgOrBuilder getBodyWebTalkMsgOrBuilder() {
                if (bodyWebTalkMsgBuilder_ != null) {
                    return bodyWebTalkMsgBuilder_.getMessageOrBuilder();
                } else {
                    return bodyWebTalkMsg_ == null ?
                            ProtoWebTalkMsg.WebTalkMsg.getDefaultInstance() : bodyWebTalkMsg_;
                }
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalkMsg body_WebTalkMsg = 10;</code>
             */
            private SingleFieldBuilderV3<
                    ProtoWebTalkMsg.WebTalkMsg, ProtoWebTalkMsg.WebTalkMsg.Builder, ProtoWebTalkMsg.WebTalkMsgOrBuilder>
            getBodyWebTalkMsgFieldBuilder() {
                if (bodyWebTalkMsgBuilder_ == null) {
                    bodyWebTalkMsgBuilder_ = new SingleFieldBuilderV3<
                            ProtoWebTalkMsg.WebTalkMsg, ProtoWebTalkMsg.WebTalkMsg.Builder, ProtoWebTalkMsg.WebTalkMsgOrBuilder>(
                            getBodyWebTalkMsg(),
                            getParentForChildren(),
                            isClean());
                    bodyWebTalkMsg_ = null;
                }
                return bodyWebTalkMsgBuilder_;
            }

            private ProtoWebTalkMsg.WebTalkMsgs bodyWebTalkMsgs_;
            private SingleFieldBuilderV3<
                    ProtoWebTalkMsg.WebTalkMsgs, ProtoWebTalkMsg.WebTalkMsgs.Builder, ProtoWebTalkMsg.WebTalkMsgsOrBuilder> bodyWebTalkMsgsBuilder_;

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalkMsgs body_WebTalkMsgs = 11;</code>
             *
             * @return Whether the bodyWebTalkMsgs field is set.
             */
            public boolean hasBodyWebTalkMsgs() {
                return bodyWebTalkMsgsBuilder_ != null || bodyWebTalkMsgs_ != null;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalkMsgs body_WebTalkMsgs = 11;</code>
             *
             * @return The bodyWebTalkMsgs.
             */
            public ProtoWebTalkMsg.WebTalkMsgs getBodyWebTalkMsgs() {
                if (bodyWebTalkMsgsBuilder_ == null) {
                    return bodyWebTalkMsgs_ == null ? ProtoWebTalkMsg.WebTalkMsgs.getDefaultInstance() : bodyWebTalkMsgs_;
                } else {
                    return bodyWebTalkMsgsBuilder_.getMessage();
                }
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalkMsgs body_WebTalkMsgs = 11;</code>
             */
            public Builder setBodyWebTalkMsgs(ProtoWebTalkMsg.WebTalkMsgs value) {
                if (bodyWebTalkMsgsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bodyWebTalkMsgs_ = value;
                    onChanged();
                } else {
                    bodyWebTalkMsgsBuilder_.setMessage(value);
                }

                return this;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalkMsgs body_WebTalkMsgs = 11;</code>
             */
            public Builder setBodyWebTalkMsgs(
                    ProtoWebTalkMsg.WebTalkMsgs.Builder builderForValue) {
                if (bodyWebTalkMsgsBuilder_ == null) {
                    bodyWebTalkMsgs_ = builderForValue.build();
                    onChanged();
                } else {
                    bodyWebTalkMsgsBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalkMsgs body_WebTalkMsgs = 11;</code>
             */
            public Builder mergeBodyWebTalkMsgs(ProtoWebTalkMsg.WebTalkMsgs value) {
                if (bodyWebTalkMsgsBuilder_ == null) {
                    if (bodyWebTalkMsgs_ != null) {
                        bodyWebTalkMsgs_ =
                                ProtoWebTalkMsg.WebTalkMsgs.newBuilder(bodyWebTalkMsgs_).mergeFrom(value).buildPartial();
                    } else {
                        bodyWebTalkMsgs_ = value;
                    }
                    onChanged();
                } else {
                    bodyWebTalkMsgsBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalkMsgs body_WebTalkMsgs = 11;</code>
             */
            public Builder clearBodyWebTalkMsgs() {
                if (bodyWebTalkMsgsBuilder_ == null) {
                    bodyWebTalkMsgs_ = null;
                    onChanged();
                } else {
                    bodyWebTalkMsgs_ = null;
                    bodyWebTalkMsgsBuilder_ = null;
                }

                return this;
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalkMsgs body_WebTalkMsgs = 11;</code>
             */
            public ProtoWebTalkMsg.WebTalkMsgs.Builder getBodyWebTalkMsgsBuilder() {

                onChanged();
                return getBodyWebTalkMsgsFieldBuilder().getBuilder();
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalkMsgs body_WebTalkMsgs = 11;</code>
             */
            public ProtoWebTalkMsg.WebTalkMsgsOrBuilder getBodyWebTalkMsgsOrBuilder() {
                if (bodyWebTalkMsgsBuilder_ != null) {
                    return bodyWebTalkMsgsBuilder_.getMessageOrBuilder();
                } else {
                    return bodyWebTalkMsgs_ == null ?
                            ProtoWebTalkMsg.WebTalkMsgs.getDefaultInstance() : bodyWebTalkMsgs_;
                }
            }

            /**
             * <code>.io.fennemex.oversea.customersdk.proto.v1.WebTalkMsgs body_WebTalkMsgs = 11;</code>
             */
            private SingleFieldBuilderV3<
                    ProtoWebTalkMsg.WebTalkMsgs, ProtoWebTalkMsg.WebTalkMsgs.Builder, ProtoWebTalkMsg.WebTalkMsgsOrBuilder>
            getBodyWebTalkMsgsFieldBuilder() {
                if (bodyWebTalkMsgsBuilder_ == null) {
                    bodyWebTalkMsgsBuilder_ = new SingleFieldBuilderV3<
                            ProtoWebTalkMsg.WebTalkMsgs, ProtoWebTalkMsg.WebTalkMsgs.Builder, ProtoWebTalkMsg.WebTalkMsgsOrBuilder>(
                            getBodyWebTalkMsgs(),
                            getParentForChildren(),
                            isClean());
                    bodyWebTalkMsgs_ = null;
                }
                return bodyWebTalkMsgsBuilder_;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        private static final Message DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new Message();
        }

        public static Message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<Message>
                PARSER = new AbstractParser<Message>() {
            @Override
            public Message parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Message(input, extensionRegistry);
            }
        };

        public static Parser<Message> parser() {
            return PARSER;
        }

        @Override
        public Parser<Message> getParserForType() {
            return PARSER;
        }

        @Override
        public Message getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    private static final Descriptors.Descriptor
            internal_static_io_fennemex_oversea_customersdk_proto_v1_Message_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_io_fennemex_oversea_customersdk_proto_v1_Message_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_io_fennemex_oversea_customersdk_proto_v1_Message_BodyEntry_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_io_fennemex_oversea_customersdk_proto_v1_Message_BodyEntry_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor
            descriptor;

    static {
        String[] descriptorData = {
                "\n\u0012ProtoMessage.proto\u0012&io.dgames.oversea.customersdk.proto.v1\u001a\u0011ProtoStatus.proto\u001a\u000fProtoHead.proto\u001a\u000fProtoTalk.proto\u001a\u0012ProtoWebTalk.proto\u001a\u0012ProtoTalkMsg.proto\u001a\u0015ProtoWebTalkMsg.proto\"\u00c6\u0006\n\u0007Message\u0012:\n\u0004head\u0018\u0001 \u0001(\u000b2,.io.dgames.oversea.customersdk.proto.v1.Head\u0012>\n\u0006status\u0018\u0002 \u0001(\u000b2..io.dgames.oversea.customersdk.proto.v1.Status\u0012G\n\u0004body\u0018\u0003 \u0003(\u000b29.io.dgames.oversea.customersdk.proto.v1.Message.BodyEntry\u0012E\n\fbody_TalkMsg\u0018\u0004 \u0001(\u000b2/.io.dgames.oversea.customersdk.proto.v1.TalkMsg\u0012G\n\rbody_TalkMsgs\u0018\u0005 \u0001(\u000b20.io.dgames.oversea.customersdk.proto.v1.TalkMsgs\u0012?\n\tbody_Talk\u0018\u0006 \u0001(\u000b2,.io.dgames.oversea.customersdk.proto.v1.Talk\u0012E\n\fbody_WebTalk\u0018\u0007 \u0001(\u000b2/.io.dgames.oversea.customersdk.proto.v1.WebTalk\u0012G\n\rbody_WebTalks\u0018\b \u0001(\u000b20.io.dgames.oversea.customersdk.proto.v1.WebTalks\u0012L\n\u0012body_WebQueueTalks\u0018\t \u0001(\u000b20.io.dgames.oversea.customersdk.proto.v1.WebTalks\u0012K\n\u000fbody_WebTalkMsg\u0018\n \u0001(\u000b22.io.dgames.oversea.customersdk.proto.v1.WebTalkMsg\u0012M\n\u0010body_WebTalkMsgs\u0018\u000b \u0001(\u000b23.io.dgames.oversea.customersdk.proto.v1.WebTalkMsgs\u001a+\n\tBodyEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\t:\u00028\u0001b\u0006proto3"
        };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    @Override
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                ProtoStatus.getDescriptor(),
                                ProtoHead.getDescriptor(),
                                ProtoTalk.getDescriptor(),
                                ProtoWebTalk.getDescriptor(),
                                ProtoTalkMsg.getDescriptor(),
                                ProtoWebTalkMsg.getDescriptor(),
                        }, assigner);
        internal_static_io_fennemex_oversea_customersdk_proto_v1_Message_descriptor =
                getDescriptor().getMessageTypes().get(0);
        internal_static_io_fennemex_oversea_customersdk_proto_v1_Message_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_io_fennemex_oversea_customersdk_proto_v1_Message_descriptor,
                new String[]{"Head", "Status", "Body", "BodyTalkMsg", "BodyTalkMsgs", "BodyTalk", "BodyWebTalk", "BodyWebTalks", "BodyWebQueueTalks", "BodyWebTalkMsg", "BodyWebTalkMsgs",});
        internal_static_io_fennemex_oversea_customersdk_proto_v1_Message_BodyEntry_descriptor =
                internal_static_io_fennemex_oversea_customersdk_proto_v1_Message_descriptor.getNestedTypes().get(0);
        internal_static_io_fennemex_oversea_customersdk_proto_v1_Message_BodyEntry_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_io_fennemex_oversea_customersdk_proto_v1_Message_BodyEntry_descriptor,
                new String[]{"Key", "Value",});
        ProtoStatus.getDescriptor();
        ProtoHead.getDescriptor();
        ProtoTalk.getDescriptor();
        ProtoWebTalk.getDescriptor();
        ProtoTalkMsg.getDescriptor();
        ProtoWebTalkMsg.getDescriptor();
    }
}
