package com.evledex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import io.fennemex.oversea.customer.chat.CsChatPacketHelper;
import io.fennemex.oversea.customer.chat.CsMsgHelper;
import io.fennemex.oversea.customer.chat.CsPacket;
import io.fennemex.oversea.customer.chat.CsStatus;
import io.fennemex.oversea.customer.data.TalkMsgTO;
import io.fennemex.oversea.security.FennemexCodecUtil;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.CorruptedFrameException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The chat's wire format as the SDK writes and reads it: the frames that CsChatPacketHelper cuts
 * from the TCP stream, and the FennemexCodec round trip that carries the HTTP forms and the
 * protobuf bodies.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatProtocolTest {

    static CsPacket packet(String method, Map<String, Object> body) {
        return CsMsgHelper.createPacket("player", method, body);
    }

    @Test
    public void framesAreCutFromTheStreamWhateverItsPieces() {
        Map<String, Object> body = new HashMap<>();
        body.put("talkId", 7);
        body.put("content", "{\"text\":\"充值没到账\"}");
        byte[] first = CsMsgHelper.packetToBytes(packet("player.sendMsg", body));
        byte[] second = CsMsgHelper.packetToBytes(packet("player.heartbeat", null));
        // header: the delimiter, protocol 0 (protobuf), platform and version 1, the body length in hex
        assertArrayEquals(new byte[]{0x10, 0x11, 0x12, 0x13, 0x14, 0, 1, 1}, Arrays.copyOf(first, 8));
        assertEquals(first.length - 20, Integer.parseInt(new String(first, 8, 6, StandardCharsets.US_ASCII), 16));

        CsChatPacketHelper helper = new CsChatPacketHelper();
        List<Object> out = new ArrayList<>();
        ByteBuf in = Unpooled.buffer();
        // a header cut short, then a body cut short: nothing yet, nothing consumed
        in.writeBytes(first, 0, 12);
        helper.decode(null, in, out);
        in.writeBytes(first, 12, first.length - 13);
        helper.decode(null, in, out);
        assertTrue(out.isEmpty());
        assertEquals(0, in.readerIndex());
        // the rest of the first frame and the whole second one in one read
        in.writeBytes(first, first.length - 1, 1);
        in.writeBytes(second);
        helper.decode(null, in, out);
        helper.decode(null, in, out);
        assertEquals(2, out.size());
        assertEquals(0, in.readableBytes());
        CsPacket sent = (CsPacket) out.get(0);
        assertEquals("player.sendMsg", sent.getHead().getMethod());
        assertEquals("7", sent.getBody().get("talkId"));
        assertEquals("{\"text\":\"充值没到账\"}", sent.getBody().get("content"));
        assertTrue(((CsPacket) out.get(1)).isHeartbeatPacket());
    }

    @Test(expected = CorruptedFrameException.class)
    public void frameWithALengthThatIsNoHexIsRejected() {
        byte[] frame = CsMsgHelper.packetToBytes(packet("player.connect", null));
        System.arraycopy("zz0001".getBytes(StandardCharsets.US_ASCII), 0, frame, 8, 6);
        new CsChatPacketHelper().decode(null, Unpooled.wrappedBuffer(frame), new ArrayList<>());
    }

    @Test
    public void codecRoundTripsFormsAndPackets() {
        String form = "token=abc&text=" + "充值没到账&";
        String secret = FennemexCodecUtil.encrypt(FennemexCodecUtil.TYPE_CUSTOMER, form);
        assertNotEquals(form, secret);
        assertEquals(form, FennemexCodecUtil.decrypt(FennemexCodecUtil.TYPE_CUSTOMER, secret));
        // the tag keys the codec: the SDK's other service cannot read the chat's text
        assertNotEquals(form, FennemexCodecUtil.decrypt(FennemexCodecUtil.TYPE_SDK, secret));
        // signatures follow every value and its place
        String sign = FennemexCodecUtil.signParam(3, "g1", "abc", "7");
        assertEquals(sign, FennemexCodecUtil.signParam(3, "g1", "abc", "7"));
        assertNotEquals(sign, FennemexCodecUtil.signParam(3, "g1", "abc", "8"));
        assertNotEquals(sign, FennemexCodecUtil.signParam(3, "abc", "g1", "7"));

        // a pushed message list and a status survive the frame, and a message's content its JSON
        CsPacket push = packet("server.newTalkMsg", null);
        TalkMsgTO msg = new TalkMsgTO();
        msg.setMsgId(42);
        msg.setTalkId(7);
        msg.setType(1);
        msg.setOrientation(1);
        msg.setContent("{\"text\":\"您好\"}");
        List<TalkMsgTO> msgs = new ArrayList<>();
        msgs.add(msg);
        push.addDataToBody("talkMsgs", msgs);
        CsStatus status = new CsStatus();
        status.setCode(200);
        push.setStatus(status);
        CsPacket back = CsMsgHelper.parseResponse(CsMsgHelper.packetToBytes(push));
        TalkMsgTO got = ((List<TalkMsgTO>) back.getBody().get("talkMsgs")).get(0);
        assertEquals(42, got.getMsgId());
        assertEquals(7, got.getTalkId());
        assertEquals("您好", got.getContentObj().getText());
        assertEquals(200, back.getStatus().getCode());
        assertEquals(push.getHead().getMsgKey(), back.getHead().getMsgKey());
        // a body that is not the codec's text is no packet
        byte[] frame = CsMsgHelper.packetToBytes(push);
        frame[25] = '*';
        assertNull(CsMsgHelper.parseResponse(frame));
    }
}
